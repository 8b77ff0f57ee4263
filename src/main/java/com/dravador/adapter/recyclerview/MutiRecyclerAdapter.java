/*
 * RecyclerView adapter base that gives each holder the shared ItemCallback before binding its item
 * and position; subclasses supply items and create holders.
 */
package com.dravador.adapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ItemCallback;

/**
 * 同一布局复用
 */
public abstract class MutiRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>{

    protected List<T> items;
    protected ItemCallback helper;


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setCallback(helper);
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

}
