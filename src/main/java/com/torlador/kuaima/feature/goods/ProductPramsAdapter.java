/*
 * Shows product parameters as name and value rows in a RecyclerView. Each row's ChildHolder gets
 * its two TextViews through ButterKnife. onBindViewHolder copies one PramEntry's name and value
 * into them.
 */
package com.torlador.kuaima.feature.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.ProductPrams;

import java.util.ArrayList;
import java.util.List;

public class ProductPramsAdapter extends RecyclerView.Adapter<ProductPramsAdapter.ChildHolder> {


    List<ProductPrams.PramEntry> entries = new ArrayList<>();

    /**
     * The caller's list replaces the empty default and is shared, not copied; it must be non-null
     * for getItemCount and mutable for addAll.
     */
    public ProductPramsAdapter(List<ProductPrams.PramEntry> paramsNameAndVaule) {
        this.entries = paramsNameAndVaule;
    }

    /**
     * Replaces the contents in place without notifying the adapter, so the caller must call a
     * notify method before the list redraws.
     */
    public void addAll(List<ProductPrams.PramEntry> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
    }

    @Override
    public ChildHolder onCreateViewHolder(ViewGroup parent, int t) {
        // With a null parent, the root layout attributes in the row XML are not applied.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_prams, null);
        ChildHolder holder = new ChildHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChildHolder holder, int i) {
        ProductPrams.PramEntry braodEntry = entries.get(i);
        // A null entry is skipped, leaving the holder's views as they were.
        if (braodEntry == null)
            return;
        holder.tvName.setText(braodEntry.name);
        holder.tvVaulue.setText(braodEntry.value);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static class ChildHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvVaulue)
        TextView tvVaulue;

        public ChildHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
