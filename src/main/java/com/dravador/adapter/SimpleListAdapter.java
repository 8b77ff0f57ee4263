/*
 * Completes BaseListAdapter with plain AdapterHelper rows, so subclasses only implement convert.
 */
package com.dravador.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseListAdapter<T, AdapterHelper> {
    public SimpleListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public SimpleListAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    public SimpleListAdapter(Context context, ArrayList<T> data, MultiItemSupport<T> multiItemSupport) {
        super(context, data, multiItemSupport);
    }

    @Override
    protected AdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        if (mMultiItemSupport != null) {
            // The layout id is looked up per position so obtain can tell when a recycled view has
            // another layout and inflate anew. data.get has no bounds check, which holds because
            // getView routes the progress row elsewhere.
            return AdapterHelper.obtain(context, convertView, parent, mMultiItemSupport.getLayoutId(position,data.get(position)), position);
        } else {
            return AdapterHelper.obtain(context, convertView, parent, layoutResId, position);
        }

    }
}
