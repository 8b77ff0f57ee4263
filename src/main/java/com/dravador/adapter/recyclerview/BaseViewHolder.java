/*
 * Base holder for recycler rows: setCallback and setData feed it the ItemCallback and the full
 * list, and subclasses draw one item in bind.
 */
package com.dravador.adapter.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ItemCallback;

/**
 * Row holder of the recycler adapters: binds one item and may report through the adapter's
 * callback.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected ItemCallback callback;
    protected List<T> items;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps only the list; item and position are ignored here, and bind receives them separately.
     */
    public void setData(T item, int position, List<T> items) {
        this.items = items;
    }

    public abstract void bind(T item, int position);
}
