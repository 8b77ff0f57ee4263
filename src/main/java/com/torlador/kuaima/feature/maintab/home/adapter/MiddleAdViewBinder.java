/*
 * Renders a MiddleAd item in a multitype list as one image that can be clicked. onCreateViewHolder
 * inflates the row, and onBindViewHolder hands the ad to fillData(). fillData() sizes the image
 * from the ad's width and height when both are known, loads the picture, and opens the ad's link
 * on tap.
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
import com.torlador.kuaima.bean.AdsPicture;

import app.core.DeepLinkRouter;

import me.drakeet.multitype.ItemViewBinder;

import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;

public class MiddleAdViewBinder extends ItemViewBinder<MiddleAd, MiddleAdViewBinder.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MiddleAd homeAdsPicture) {
        holder.fillData(homeAdsPicture);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // but RecyclerView still does the attaching.
        View view = inflater.inflate(2131427553, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAd;

        ViewHolder(View itemView) {
            super(itemView);
            ivAd = itemView.findViewById(R.id.ivAd);
        }

        public void fillData(MiddleAd ad) {
            AdPosition adPosition = ad.adPosition;
            if (adPosition != null) {
                // Resizes only when both sizes are positive. For example, 750 by 300 keeps a 5:2
                // aspect. The row's context must be an Activity, or the cast throws.
                if (adPosition.width > 0 && adPosition.height > 0) {//比例
                    DensityUtils.resizeByRatio((Activity) itemView.getContext(), ivAd, adPosition.width, adPosition.height);
                }
            }

            GlideUtil.loadPicture(ad.path, ivAd);
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Links open only for a non-empty url, passing the ad title and 0 to
                    // DeepLinkRouter. The context is cast to BaseActivity, so the list must live
                    // in one.
                    if (ad != null && !TextUtils.isEmpty(ad.url)) {
                        BaseActivity activity = (BaseActivity) itemView.getContext();
                        DeepLinkRouter.openLink(activity, ad.url, ad.title, 0);
                    }
                }
            });
        }
    }
}
