/*
 * Base for ListView adapters that keep their own copy of the items and can add one trailing row
 * holding a spinning ProgressBar. View type 0 is reserved for that row: getView sends type 0 to a
 * bare progress container and every other type to a subclass-supplied helper, then to convert for
 * binding. Each mutator changes the copied list and then calls notifyDataSetChanged. Rows use
 * either one layout id or a MultiItemSupport that picks layout and type per item.
 */
package com.dravador.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, H extends AdapterHelper> extends BaseAdapter {

    protected final static String TAG = BaseListAdapter.class.getSimpleName();
    protected final List<T> data;
    protected final Context context;

    protected int layoutResId;
    protected MultiItemSupport<T> mMultiItemSupport;

    protected boolean displayIndeterminateProgress = false;

    public BaseListAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseListAdapter(Context context, int layoutResId, List<T> data) {
        // The caller's list is copied, so later changes to it do not reach the adapter; null
        // starts with an empty list.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * @param context
     * @param data
     * @param multiItemSupport 为多布局提供支持
     */
    public BaseListAdapter(Context context, ArrayList<T> data, MultiItemSupport<T> multiItemSupport) {
        // layoutResId stays 0 on this path; the layout comes from the support for each position.
        this.mMultiItemSupport = multiItemSupport;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        this.context = context;
    }

    public void showIndeterminateProgress(boolean display) {
        // An unchanged value returns early to avoid a needless redraw.
        if (display == displayIndeterminateProgress) return;
        displayIndeterminateProgress = display;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        if (mMultiItemSupport != null) {
            // One extra type for the progress row: a support with 2 layouts gives 3 types, so its
            // own types should be 1 and 2, since a data row typed 0 would be drawn as the spinner.
            return mMultiItemSupport.getViewTypeCount() + 1;
        }
        // Without a support there are two types: 0 for progress, 1 for every data row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (displayIndeterminateProgress) {
            if (mMultiItemSupport != null) {
                // With the spinner on, the position just past the data, e.g. position 5 with 5
                // items, has no item and maps to type 0.
                return position < data.size() ? mMultiItemSupport.getItemViewType(position,data.get(position)) : 0;
            } else {
                return position < data.size() ? 1 : 0;
            }
        } else {
            if (mMultiItemSupport != null) {
                // No bounds check is needed here because getCount equals data.size() while the
                // spinner is hidden.
                return mMultiItemSupport.getItemViewType(position,data.get(position));
            } else {
                return position < data.size() ? 1 : 0;
            }
        }
    }

    @Override
    public int getCount() {
        // The extra 1 makes room for the progress row at the end.
        return data.size() + (displayIndeterminateProgress ? 1 : 0);
    }

    public List<T> getData() {
        // Returns the live internal list; changes made through it are not followed by
        // notifyDataSetChanged.
        return data;
    }

    @Override
    public T getItem(int i) {
        // The progress position yields null instead of throwing.
        return i >= data.size() ? null : (T) data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only data rows can be clicked; the trailing progress row is disabled.
        return position < data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (getItemViewType(position) == 0) {
            return createIndeterminateProgressView(convertView, parent);
        } else {
            H adapterHelper = getAdapterHelper(position, convertView, parent);
            T item = getItem(position);
            // Replaces whatever item a recycled helper held with the one being bound now.
            adapterHelper.setTag(item);
            convert(adapterHelper, item);
            return adapterHelper.getConvertView();
        }
    }

    protected abstract H getAdapterHelper(int position, View convertView, ViewGroup parent);

    protected abstract void convert(H helper, T item);

    private View createIndeterminateProgressView(View convertView, ViewGroup parent) {
        // ListView only offers a recycled view of the same type, so a non-null one is already a
        // progress container and is returned as is.
        if (convertView == null) {
            FrameLayout container = new FrameLayout(context);
            container.setForegroundGravity(Gravity.CENTER);
            ProgressBar progress = new ProgressBar(context);
            container.addView(progress);
            convertView = container;
        }
        return convertView;
    }


    public void replaceAll(List<T> elem) {
        // Clears and refills the same list object, so references taken through getData stay valid.
        data.clear();
        data.addAll(elem);
        notifyDataSetChanged();
    }

    public void addAll(List<T> elem) {
        if (elem == null) {
            return;
        }
        data.addAll(elem);
        notifyDataSetChanged();
    }

    public void set(T oldElem, T newElem) {
        set(data.indexOf(oldElem), newElem);
    }

    public void set(int index, T elem) {
        data.set(index, elem);
        notifyDataSetChanged();
    }

    public void add(T elem) {
        data.add(elem);
        notifyDataSetChanged();
    }

    public void remove(T elem) {
        // Removes only the first equal element; an absent element changes nothing but still
        // triggers a redraw.
        data.remove(elem);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    public boolean contains(T elem) {
        return data.contains(elem);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

}
