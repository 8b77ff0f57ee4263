/*
 * RecyclerView adapter that inflates one layout for every row and lets the subclass wrap the view
 * in its own holder through createViewHolder. On bind, each holder first receives the shared
 * callback, then, for a non-null item, the item with its position and the whole list, and then
 * bind.
 */
package com.dravador.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ItemCallback;

/**
 * 外部提供viewholder 复用
 */
public abstract class OutRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>{

    private List<T> items;
    protected ItemCallback helper;
    private int layoutId;

    public abstract BaseViewHolder createViewHolder(View itemView, int viewType);


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext=parent.getContext();
        // attachToRoot false keeps the layout params computed from parent while leaving
        // RecyclerView to attach the view.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setCallback(helper);
        // A null item gets only the callback, so a recycled holder keeps showing what it last
        // bound.
        if (items.get(position) != null) {
            holder.setData(items.get(position), position, items);
            holder.bind(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
