/*
 * Shows one advertisement image below the top banner. When the ad's position gives a positive
 * width and height, DensityUtils resizes the image view to them before the picture loads;
 * otherwise the layout's size stays. A tap routes the ad's url through DeepLinkRouter with its
 * title, and nothing happens when the url is empty.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AdPosition;

import app.core.DeepLinkRouter;

import me.drakeet.multitype.ItemViewBinder;

import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;

/**
 * 顶部Banner下的广告图
 */

public class UpperAdViewBinder extends ItemViewBinder<UpperAd, UpperAdViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_opt_home_upper_ad, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UpperAdViewBinder.ViewHolder holder, @NonNull UpperAd upperAd) {
        holder.fillData(upperAd);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView adImage;

        ViewHolder(View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.img);
        }

        public void fillData(final UpperAd ad) {
            AdPosition adPosition = ad.adPosition;
            // Both dimensions must be positive; a missing position or a zero size keeps the view
            // at its current size.
            if (adPosition != null && adPosition.width > 0 && adPosition.height > 0) {
                // The cast requires the list to be hosted in an Activity.
                DensityUtils.setViewSize((Activity) itemView.getContext(), adImage, adPosition.width, adPosition.height);
            }
            GlideUtil.loadPicture(ad.path, adImage);
            // Set on every bind so the listener captures the ad now shown in this recycled holder.
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ad == null) return;
                    if (!TextUtils.isEmpty(ad.url)) {
                        // Routing needs a BaseActivity, so the host context must be one.
                        BaseActivity activity = (BaseActivity) itemView.getContext();
                        DeepLinkRouter.openLink(activity, ad.url, ad.title, 0);
                    }
                }
            });
        }
    }
}
