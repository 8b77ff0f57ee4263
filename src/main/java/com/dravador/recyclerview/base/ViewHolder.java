/*
 * Recycler row holder that caches child views by id, so repeated binds skip findViewById.
 */
package com.dravador.recyclerview.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for item view delegates; child views are found once by id and kept.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast, so a wrong type fails at the caller. A missing id stores null, which the
        // next call looks up again.
        return (T) view;
    }
}
