/*
 * Feeds a list of promotions: each row shows a promotion's name, title and a picture, and a tap
 * records a conversion and then opens the promotion's web page. The data list is filled with
 * addAll() and emptied with clear(). Neither call notifies the RecyclerView, so the caller must
 * call notifyDataSetChanged() afterwards.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.R;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.PromotionModel;
import com.torlador.kuaima.feature.JumpWebViewActivity;

import app.core.AppSettings;
import app.core.CrmTracker;

import com.dravador.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BigBrandAdapter extends RecyclerView.Adapter<BigBrandAdapter.ViewHolder> {
    public BaseActivity context;
    /**
     * Public, mutable backing list; getItemCount() reports its size directly.
     */
    public List<PromotionModel> data = new ArrayList<>();

    public BigBrandAdapter(BaseActivity baseActivity) {
        this.context = baseActivity;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView ivGoods;
        @BindView(2131231834)
        TextView tvName;
        @BindView(2131231939)
        TextView tv_subtitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void addAll(List<PromotionModel> list) {
        this.data.addAll(list);
    }

    public void clear() {
        this.data.clear();
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Bound positions run from 0 to size-1, so this check only stops a get() at index size.
        if (i != this.data.size()) {
            final PromotionModel promotionModel = this.data.get(i);
            viewHolder.tvName.setText(promotionModel.name);
            viewHolder.tv_subtitle.setText(promotionModel.title);
            // Picture source order: the first special image when the array is non-empty and its
            // first entry is non-empty, else the first product's image URL; with neither, the
            // image view is not touched.
            if (promotionModel.getSpecialImages() != null && promotionModel.getSpecialImages().length > 0 && !TextUtils.isEmpty(promotionModel.getSpecialImages()[0])) {
                GlideUtil.loadPicture(promotionModel.getSpecialImages()[0], viewHolder.ivGoods);
            } else if (promotionModel.productList != null && promotionModel.productList.size() > 0) {
                GlideUtil.loadPicture(promotionModel.productList.get(0).getImageUrl(), viewHolder.ivGoods);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The conversion is recorded before navigation, with the same 3 passed to both
                    // calls; the page URL is the configured web base plus the activity route, so
                    // id 42 gives base + "/#/activity?activeId=42".
                    CrmTracker.trackConversion(BigBrandAdapter.this.context, 3, 31);
                    JumpWebViewActivity.start(BigBrandAdapter.this.context, promotionModel.name, AppSettings.getWebUrl() + "/#/activity?activeId=" + promotionModel.id, false, 3);
                }
            });
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the activity given to the constructor and without a parent view.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(2131427516, null));
    }
}
