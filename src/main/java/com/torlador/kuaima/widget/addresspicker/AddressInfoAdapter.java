/*
 * The adapter keeps its own copy of the row list, replaced as a whole by updateData. Each bound
 * row gets a click listener that makes its item the only selected one, redraws all rows and passes
 * the item with the current level to the listener. setLevel lets one adapter serve different
 * levels.
 */
package com.torlador.kuaima.widget.addresspicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one level of the address picker; a tap marks the row selected and reports it with the
 * adapter's level.
 */
public class AddressInfoAdapter extends RecyclerView.Adapter<AddressInfoAdapter.Holder> {

    public interface OnItemClickListener {
        void onSelectItem(AddressItemBean item, int level);
    }

    private final Context context;
    /**
     * A private copy of the list, so later changes to the caller's list do not reach the adapter
     * until updateData is called.
     */
    private final List<AddressItemBean> items = new ArrayList<>();
    /**
     * Read at click time, so a setLevel after binding still changes the level reported.
     */
    private int level;
    private OnItemClickListener listener;

    public AddressInfoAdapter(Context context, List<AddressItemBean> items, int level) {
        this.context = context;
        this.level = level;
        if (items != null) this.items.addAll(items);
    }

    public void updateData(List<AddressItemBean> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a bare TextView with 12 dp padding that fills the list's width.
        TextView text = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(14);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final AddressItemBean item = items.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(item.name);
        // isSelect lives on the item objects, which the copied list shares with the caller, so the
        // selection is visible to anyone holding those items.
        text.setTextColor(item.isSelect ? Color.parseColor("#FF5A00") : Color.parseColor("#333333"));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every other item's flag, so at most one item is selected.
                // notifyDataSetChanged then rebinds all rows so the old highlight goes away.
                for (AddressItemBean other : items) other.isSelect = other == item;
                notifyDataSetChanged();
                // Runs after the redraw; with no listener set, a tap only changes the selection.
                if (listener != null) listener.onSelectItem(item, level);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
