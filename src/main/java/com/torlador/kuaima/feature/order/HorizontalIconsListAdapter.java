/*
 * Shows order item thumbnails in a RecyclerView, one image row per OrderItem in items. Callers
 * fill items through addAll and clear, and neither of these notifies the RecyclerView. Each bound
 * row loads its item's thumbnail URL through GlideUtil, which also receives a drawable resource id
 * as its third argument.
 */
package com.torlador.kuaima.feature.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.OrderItem;

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.GlideUtil;

public class HorizontalIconsListAdapter extends RecyclerView.Adapter<HorizontalIconsListAdapter.ViewHolder> {

    private Context context;

    public List<OrderItem> items = new ArrayList<>();

    public HorizontalIconsListAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<OrderItem> list) {
        items.addAll(list);
    }

    public void clear() {
        items.clear();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (position != items.size()) {
            GlideUtil.loadPicture(items.get(position).thumbnail, holder.ivGoods, 2131165380);
        }
    }

    @Override
    public HorizontalIconsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With the parent given and attachToRoot false, the row takes its layout parameters from
        // the RecyclerView, and the RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(2131427555, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods)
        ImageView ivGoods;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
