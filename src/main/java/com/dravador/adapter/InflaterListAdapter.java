/*
 * ListView adapter that inflates one layout for every row and leaves work to two subclass hooks:
 * initView runs once when a row view is first inflated, and convert runs each time a row is shown
 * with a non-null item. It reads the caller's list directly, so changes to that list appear after
 * notifyDataSetChanged.
 */
package com.dravador.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 适配具有相同布局的列表
 */
public abstract class InflaterListAdapter<T extends Object> extends BaseAdapter {

    protected List<T> items;
    private int layoutRes;
    private LayoutInflater inflater;

    public InflaterListAdapter(Context cntx, List<T> items, int layoutRes) {
        super();
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        Activity activity = (Activity) cntx;
        this.items = items;
        inflater = LayoutInflater.from(cntx);
        this.layoutRes = layoutRes;
    }


    public List<T> getItems() {
        return items;
    }

    protected abstract void initView(View view, int position);

    protected abstract void convert(View view, T item, int position);


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return itemIdOf(position, items.get(position));
    }

    /**
     * Defaults to the position; a subclass can override it to return an id taken from the item.
     */
    protected long itemIdOf(int position, Object item) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, null, false);
            // Runs only for new views, with the position of the first row built, so it should hold
            // per-view set-up, not per-item data.
            initView(convertView, position);
        }
        // Null items skip convert, leaving a recycled view showing its previous row.
        if (items.get(position) != null) {
            convert(convertView, items.get(position), position);
        }
        return convertView;
    }
}
