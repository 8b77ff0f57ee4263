/*
 * Supplies per-item layout ids and view types for multi-layout lists.
 */
package com.dravador.adapter;

public interface MultiItemSupport<T> {

    int getViewTypeCount();

    int getLayoutId(int position,T item);

    int getItemViewType(int position, T item);
}
