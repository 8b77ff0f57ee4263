package com.dravador.adapter;

/**
 * 多种布局支持
 */
public interface MultiItemTypeSupport<T> {
    /**
     * 条目的item总布局数量
     */
    int getViewTypeCount();

    /**
     * 条目item所对应的布局id
     */
    int getLayoutId(int itemType, T t);

    /**
     * 条目item所对应的类型
     */
    int getItemViewType(int position, T info);
}
