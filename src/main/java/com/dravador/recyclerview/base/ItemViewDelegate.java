/*
 * One RecyclerView row kind: claims items, names its layout, binds each item's data.
 */
package com.dravador.recyclerview.base;

/**
 * recyclerView adapter 多种条目帮助类
 */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();
    boolean isForViewType(T item, int position);
    void convert(ViewHolder holder, T t, int position);
}
