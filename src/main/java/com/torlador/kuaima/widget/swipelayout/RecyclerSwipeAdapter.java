/*
 * A RecyclerView adapter base that owns a SwipeItemManager built on itself, and forwards closing
 * all items and mode changes to it. The manager asks this adapter for each position's swipe layout
 * id.
 */
package com.torlador.kuaima.widget.swipelayout;

import androidx.recyclerview.widget.RecyclerView;

import swipeadapter.SwipeAdapterInterface;

abstract public class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends
    RecyclerView.Adapter<VH> implements SwipeAdapterInterface {

    public SwipeItemManager itemManager = new SwipeItemManager(this);

    public void closeAllItems() {
        itemManager.closeAllItems();
    }

    public void setMode(SwipeMode mode) {
        itemManager.setMode(mode);
    }
}
