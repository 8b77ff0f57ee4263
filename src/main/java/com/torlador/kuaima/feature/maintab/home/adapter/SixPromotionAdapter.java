/*
 * Supplies the cells of a grid of promotions. Positions 0 and 1 use a larger layout with two
 * images and a tag, and every later position uses a smaller layout with one image. The view type
 * comes only from the position, and onBindViewHolder chooses the holder by its class, so layout
 * and binding always match. Both kinds of cell prefer the promotion's special images and fall back
 * to product images, and a tap opens the promotion's activity web page. Callers replace items with
 * clear then addAll and must notify the adapter themselves.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.bean.PromotionModel;
import com.torlador.kuaima.feature.JumpWebViewActivity;

import app.core.AppSettings;

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.GlideUtil;

/**
 * 最近得到六个活动的adapter
 */
public class SixPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and changed in place; adapter positions index straight into this list.
     */
    public List<PromotionModel> data = new ArrayList<>();
    /**
     * The two view type ids; they only need to differ from each other.
     */
    private int TYPE_2 = 2;
    private int TYPE_4 = 4;

    /**
     * Appends without notifying; a null list makes ArrayList.addAll throw a NullPointerException.
     */
    public void addAll(List<PromotionModel> datas) {
        data.addAll(datas);
    }

    public void clear() {
        data.clear();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with six promotions, positions 0 and 1 get TYPE_2 and positions 2 to 5 get
        // TYPE_4.
        if (position == 0 || position == 1) {
            return TYPE_2;
        }
        return TYPE_4;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TwoViewHolder) {
            ((TwoViewHolder) holder).bindData(data.get(position));
        } else {
            ((FourViewHolder) holder).bindData(data.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_2) {
            return new TwoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_promotion_2, null));
        } else {
            return new FourViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_promotion_4, null));
        }
    }

    /**
     * 布局为2的
     */
    static class TwoViewHolder extends RecyclerView.ViewHolder {

        ImageView firstImage;
        ImageView secondImage;
        TextView tagView;
        TextView titleView;
        TextView nameView;

        public TwoViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.activeName);
            titleView = itemView.findViewById(R.id.tv_title);
            tagView = itemView.findViewById(R.id.tag);
            firstImage = itemView.findViewById(R.id.firstImage);
            secondImage = itemView.findViewById(R.id.secondImage);
        }

        private void bindData(final PromotionModel promotion) {
            if (promotion == null) return;
            nameView.setText(promotion.name);
            titleView.setText(promotion.title);
            // The look depends on position: the first cell gets a red title and the ic_hot tag,
            // the second the black_62373 colour and the ic_new tag.
            if (getAdapterPosition() == 0) {
                titleView.setTextColor(titleView.getResources().getColor(R.color.red));
                tagView.setBackgroundResource(R.drawable.ic_hot);
            } else {
                titleView.setTextColor(titleView.getResources().getColor(R.color.black_62373));
                tagView.setBackgroundResource(R.drawable.ic_new);
            }

            loadSpecialImages(promotion);

            // Set on every bind so the listener captures the promotion now shown in this recycled
            // holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = AppSettings.getWebUrl() + "/#/activity?activeId=" + promotion.id;
                    JumpWebViewActivity.start(itemView.getContext(), promotion.name, url, false, 3);
                }
            });
        }

        /**
         * Fills two image slots. Two or more special images fill both slots. One special image
         * goes first and the first product image second. With no special images, the first two
         * product images are used, or only the first when there is one product. Example: one
         * special image and three products put special[0] in the first slot and product 0 in the
         * second.
         */
        private void loadSpecialImages(PromotionModel promotion) {
            List<Product> products = promotion.productList;
            String[] specialImages = promotion.getSpecialImages();
            /*标题区域图片**/
            if (specialImages != null && specialImages.length > 0) {
                if (specialImages.length > 1) {
                    GlideUtil.loadPicture(specialImages[0], firstImage);
                    GlideUtil.loadPicture(specialImages[1], secondImage);
                } else {
                    GlideUtil.loadPicture(specialImages[0], firstImage);
                    if (products != null && products.size() > 0) {
                        GlideUtil.loadPicture(products.get(0).getImageUrl(), secondImage);
                    }
                }
                // Returning here keeps product images from replacing special images once any
                // special image exists.
                return;
            }

            // With neither special images nor products, both image views keep whatever was loaded
            // for an earlier row.
            if (products == null || products.isEmpty()) {
                return;
            }
            if (products.size() > 1) {
                GlideUtil.loadPicture(products.get(0).getImageUrl(), firstImage);
                GlideUtil.loadPicture(products.get(1).getImageUrl(), secondImage);
            } else {
                GlideUtil.loadPicture(products.get(0).getImageUrl(), firstImage);
            }
        }
    }

    static class FourViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView titleView;
        ImageView imageView;

        public FourViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.activeName);
            titleView = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(com.google.android.material.R.id.image);
        }

        private void bindData(final PromotionModel promotion) {
            if (promotion == null) return;
            nameView.setText(promotion.name);
            titleView.setText(promotion.title);

            // The first special image is used only when it is non-empty; otherwise the first
            // product image is used, and with neither the image view is left unchanged.
            if (promotion.getSpecialImages() != null && promotion.getSpecialImages().length > 0
                    && !TextUtils.isEmpty(promotion.getSpecialImages()[0])) {
                GlideUtil.loadPicture(promotion.getSpecialImages()[0], imageView);
            } else {
                List<Product> products = promotion.productList;
                if (products != null && products.size() > 0) {
                    GlideUtil.loadPicture(promotion.productList.get(0).getImageUrl(), imageView);
                }
            }

            // Set on every bind so the tap opens the promotion now shown in this recycled holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = AppSettings.getWebUrl() + "/#/activity?activeId=" + promotion.id;
                    JumpWebViewActivity.start(itemView.getContext(), promotion.name, url, false, 3);
                }
            });
        }
    }

}
