/*
 * Shows a horizontal list of images whose items are either image URL strings or OrderItem objects,
 * using a row layout the caller chooses. onBindViewHolder checks each item's runtime type. A
 * non-empty string is loaded as a URL. An OrderItem loads its thumbnail, or a fixed drawable when
 * the thumbnail is empty, and shows or hides the sample badge. Taps report the row position to the
 * listener set through setClickListener.
 */
package com.torlador.kuaima.feature.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.OrderItem;

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.GlideUtil;

/**
 * 商品图片列表适配器(数据：String：图片链接，或 OrderItem)
 *
 */
public class HorizontalImgAdapter<T> extends RecyclerView.Adapter<HorizontalImgAdapter.ViewHolder> {

    private Context context;
    /**
     * Row layout resource, which must contain iv_goods and iv_sample because the holder binds
     * both.
     */
    private int layoutRes;

    public List<T> items = new ArrayList<>();

    public HorizontalImgAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void addAll(List<T> list) {
        items.addAll(list);
    }

    public void clear() {
        items.clear();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String url = "";
        T data = items.get(position);
        // An empty string loads nothing. Items of any other type change no views either, so in
        // those cases a recycled row keeps its previous image and badge.
        if (data instanceof String) {
            url = (String) data;
            if (!TextUtils.isEmpty(url)) {
                GlideUtil.loadPicture(url, holder.ivGoods);
            }
        } else if (data instanceof OrderItem) {
            OrderItem item = (OrderItem) data;
            if (!TextUtils.isEmpty(item.thumbnail)) {
                GlideUtil.loadPicture(item.thumbnail, holder.ivGoods);
            } else {
                // Without a thumbnail a fixed drawable is loaded, which replaces the image left in
                // a recycled view by another item.
                Glide.with(context).load(Integer.valueOf(2131165380)).into(holder.ivGoods);
            }
            // 样品标签
            if (item.isSample) {
                holder.ivSample.setVisibility(View.VISIBLE);
            } else {
                holder.ivSample.setVisibility(View.GONE);
            }
        }

        // clickListener is read at tap time, so a listener set after binding still gets taps. The
        // position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onImageClick(position);
                }
            }
        });
    }

    @Override
    public HorizontalImgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalImgAdapter.ViewHolder(LayoutInflater.from(context).inflate(layoutRes, null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.iv_sample)
        ImageView ivSample;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnImageClickListener clickListener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
