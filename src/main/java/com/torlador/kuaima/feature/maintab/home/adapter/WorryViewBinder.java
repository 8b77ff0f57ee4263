/*
 * Shows the worry-free purchase section: a collection header with title, subtitle, introduction
 * and an optional background over a GridView of its promotions. Each holder builds its grid
 * adapter and item click listener once, in the constructor. bindData only updates the texts,
 * background and the adapter's data. A grid cell shows the promotion's first special image if it
 * is non-empty, else its first product image, with name and title. Tapping a cell opens that
 * promotion's activity web page.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.PromotionCollection;
import com.torlador.kuaima.bean.PromotionModel;
import com.torlador.kuaima.feature.JumpWebViewActivity;

import app.core.AppSettings;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import com.dravador.util.GlideUtil;

/**
 * 首页无忧购
 */
public class WorryViewBinder extends ItemViewBinder<PromotionCollection, WorryViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_opt_home_worry_buy, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull WorryViewBinder.ViewHolder holder, @NonNull PromotionCollection promotionCollection) {
        holder.bindData(promotionCollection);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView introductionView;
        GridView gridView;
        LinearLayout backgroundLayout;
        SimpleListAdapter<PromotionModel> gridAdapter;
        /**
         * Host context cast once at construction; used for loading the background and for
         * navigation.
         */
        BaseActivity activity;

        ViewHolder(View itemView) {
            super(itemView);
            activity = (BaseActivity) itemView.getContext();
            titleView = itemView.findViewById(R.id.activeName);
            subtitleView = itemView.findViewById(R.id.subTitle);
            introductionView = itemView.findViewById(R.id.title);
            gridView = itemView.findViewById(R.id.gridView);
            backgroundLayout = itemView.findViewById(R.id.container);
            // convert runs for each grid cell. With neither a non-empty special image nor a
            // product, the image view keeps whatever picture a reused cell view had.
            gridAdapter = new SimpleListAdapter<PromotionModel>(itemView.getContext(), R.layout.item_worry_list_grid) {
                @Override
                protected void convert(AdapterHelper helper, PromotionModel data) {
                    ImageView imageView = (ImageView) helper.getView(com.google.android.material.R.id.image);
                    if (data.getSpecialImages() != null && data.getSpecialImages().length > 0
                            && !TextUtils.isEmpty(data.getSpecialImages()[0])) {
                        GlideUtil.loadPicture(data.getSpecialImages()[0], imageView);
                    } else {
                        List<Product> products = data.productList;
                        if (products != null && products.size() > 0) {
                            GlideUtil.loadPicture(data.productList.get(0).getImageUrl(), imageView);
                        }
                    }
                    helper.setText(R.id.activeName, data.name);
                    helper.setText(R.id.promotionTitle, data.title);
                }
            };
            gridView.setAdapter(gridAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The promotion is read from the adapter at tap time, so it reflects the data
                    // of the latest bind.
                    final PromotionModel promotion = gridAdapter.getItem(position);
                    if (promotion == null) {
                        return;
                    }
                    String url = AppSettings.getWebUrl() + "/#/activity?activeId=" + promotion.id;
                    JumpWebViewActivity.start(activity, promotion.name, url, false, 3);
                }
            });
        }

        public void bindData(PromotionCollection promotionCollection) {
            if (promotionCollection == null) return;
            titleView.setText(promotionCollection.title);
            subtitleView.setText(promotionCollection.subtitle);
            introductionView.setText(promotionCollection.introduction);
            // An empty backImage leaves the background loaded for an earlier collection on this
            // holder.
            if (!TextUtils.isEmpty(promotionCollection.backImage)) {
                GlideUtil.loadBackground(activity, promotionCollection.backImage, backgroundLayout);
            }
            // Old items are removed before the new promotions are appended, so the grid holds only
            // the current collection.
            if (gridAdapter.getData() != null && !gridAdapter.getData().isEmpty()) {
                gridAdapter.clear();
            }
            gridAdapter.addAll(promotionCollection.promotions);
            gridAdapter.notifyDataSetChanged();
        }
    }

}
