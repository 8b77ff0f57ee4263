/*
 * Shows a pack's SKUs as RecyclerView rows. onCreateViewHolder inflates a row layout, and the
 * ViewHolder constructor lets ButterKnife fill the holder's four view fields. onBindViewHolder
 * fills those fields from the PackSku at that position and makes the row open the goods detail
 * screen. The skus list and activity must be set before the adapter is used, since counting,
 * binding and inflation all read them.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.PackSku;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;

import java.util.List;

import com.dravador.util.GlideUtil;

public class SuitHorizontalListAdapter extends RecyclerView.Adapter<SuitHorizontalListAdapter.ViewHolder> {
    private boolean suitFlag;

    public List<PackSku> skus;
    private BaseActivity activity;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position != skus.size()) {
            PackSku sku = skus.get(position);
            if (!TextUtils.isEmpty(sku.productImage)) {
                GlideUtil.loadPicture(sku.productImage, holder.ivGoods);
            }
            // Product name and SKU name are joined with no separator, e.g. "Tea" and "500g" give
            // "Tea500g".
            holder.tvName.setText(sku.productName + sku.skuName);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tv_quantity.setText(activity.getString(2131624309) + sku.quantity);
            // Both branches set visibility because holders are recycled: a holder last bound at
            // position 2 and reused for position 0 would otherwise keep its icon visible.
            if (position == 0) {
                holder.iv_plus.setVisibility(View.GONE);
            } else {
                holder.iv_plus.setVisibility(View.VISIBLE);
            }
            holder.itemView.setTag(sku);
            // The listener captures this position's sku and opens the detail screen with its
            // productId and the adapter's suitFlag.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailActivity.startGoodsDetail(activity, sku.productId, suitFlag);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(2131427674, null));
    }

    @Override
    public int getItemCount() {
        return skus.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131231076)
        ImageView ivGoods;
        @BindView(2131231834)
        TextView tvName;
        @BindView(2131231095)
        ImageView iv_plus;
        @BindView(2131231879)
        TextView tv_quantity;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
