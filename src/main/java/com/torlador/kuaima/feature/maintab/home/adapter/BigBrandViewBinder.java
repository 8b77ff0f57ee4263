/*
 * Renders one PromotionCollection as a card with a title, subtitle, optional background image and
 * a nested horizontal list of its promotions. Each ViewHolder creates its nested BigBrandAdapter
 * on its first bind and reuses it afterwards. On reuse the adapter is cleared and refilled, so a
 * recycled card lists only the new collection's promotions.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.PromotionCollection;

import me.drakeet.multitype.ItemViewBinder;

import com.dravador.util.GlideUtil;

public class BigBrandViewBinder extends ItemViewBinder<PromotionCollection, BigBrandViewBinder.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Taken from the item view's context, which must be a BaseActivity or the constructor
         * throws ClassCastException; it feeds the nested adapter and the background loading.
         */
        BaseActivity activity;
        LinearLayout backgroundLayout;
        RecyclerView promotionList;
        TextView subtitleView;
        TextView titleView;

        ViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(2131231834);
            this.subtitleView = (TextView) view.findViewById(2131231935);
            this.promotionList = (RecyclerView) view.findViewById(2131231437);
            this.backgroundLayout = (LinearLayout) view.findViewById(2131231151);
            this.activity = (BaseActivity) view.getContext();
        }

        /**
         * Title, subtitle and background are only set when non-empty; otherwise each view keeps
         * what it last displayed.
         */
        private void bindData(PromotionCollection promotionCollection) {
            if (!TextUtils.isEmpty(promotionCollection.title)) {
                this.titleView.setText(promotionCollection.title);
            }
            if (!TextUtils.isEmpty(promotionCollection.subtitle)) {
                this.subtitleView.setText(promotionCollection.subtitle);
            }
            if (!TextUtils.isEmpty(promotionCollection.backImage)) {
                GlideUtil.loadBackground(this.activity, promotionCollection.backImage, this.backgroundLayout);
            }
            BigBrandAdapter bigBrandAdapter = null;
            // The first bind attaches a layout manager with orientation 0 (horizontal) and a new
            // adapter; later binds cast the existing adapter, which must therefore be a
            // BigBrandAdapter.
            if (this.promotionList.getAdapter() == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
                linearLayoutManager.setOrientation(0);
                this.promotionList.setLayoutManager(linearLayoutManager);
                BigBrandAdapter newAdapter = new BigBrandAdapter(this.activity);
                this.promotionList.setAdapter(newAdapter);
                bigBrandAdapter = newAdapter;
            } else {
                BigBrandAdapter existingAdapter = (BigBrandAdapter) this.promotionList.getAdapter();
                existingAdapter.clear();
                bigBrandAdapter = existingAdapter;
            }
            // promotions must not be null, since ArrayList.addAll throws on a null list; the full
            // refresh is needed because addAll() and clear() do not notify.
            bigBrandAdapter.addAll(promotionCollection.promotions);
            bigBrandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull PromotionCollection promotionCollection) {
        viewHolder.bindData(promotionCollection);
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // the RecyclerView adds the view itself.
        View view = layoutInflater.inflate(2131427677, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
}
