/*
 * Shows a promotion collection as a four-column grid whose first two cells each span two columns.
 * The first row therefore holds two wide cells, and later rows hold four narrow ones. On its first
 * bind, bindData creates the layout manager and a SixPromotionAdapter. Later binds reuse that
 * adapter, clearing it and refilling it from the collection's promotions.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.PromotionCollection;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 最近得到的六个活动
 */
public class SixPromotionViewBinder extends ItemViewBinder<PromotionCollection, SixPromotionViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_opt_home_6_promotion, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SixPromotionViewBinder.ViewHolder holder, @NonNull PromotionCollection promotionCollection) {
        holder.bindData(promotionCollection);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_promotion);
        }

        public void bindData(PromotionCollection promotionCollection) {
            if (promotionCollection == null) return;
            SixPromotionAdapter adapter;
            if (recyclerView.getAdapter() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
                // Spans must match SixPromotionAdapter.getItemViewType: positions 0 and 1 take 2
                // of the 4 columns, the rest 1. With six items, row one holds positions 0–1 and
                // row two positions 2–5.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                    @Override
                    public int getSpanSize(int position) {
                        if (position == 0 || position == 1) {
                            return 2;
                        } else {
                            return 1;
                        }
                    }
                });
                recyclerView.setLayoutManager(layoutManager);
                adapter = new SixPromotionAdapter();
                recyclerView.setAdapter(adapter);
            } else {
                adapter = (SixPromotionAdapter) recyclerView.getAdapter();
                adapter.clear();
            }
            // A null promotions list throws from the adapter's addAll; notifying afterwards
            // redraws with only the current collection.
            adapter.addAll(promotionCollection.promotions);
            adapter.notifyDataSetChanged();
        }
    }

}
