/*
 * Shows a horizontal RecyclerView row of ad pictures. Each picture loads from its path with a
 * fallback image, and a tap opens its url and title through the deep-link router in the given
 * activity.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.AdsPicture;

import app.core.DeepLinkRouter;

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.GlideUtil;

public class HorizontalAdsPictureListAdapter extends RecyclerView.Adapter<HorizontalAdsPictureListAdapter.ViewHolder> {
    private BaseActivity activity;
    public List<AdsPicture> pictures = new ArrayList<>();

    public HorizontalAdsPictureListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Neither addAll nor clear notifies the adapter, so callers must call a notify method
     * afterwards for the row to update.
     */
    public void addAll(List<AdsPicture> items) {
        pictures.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(2131427556, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Since getItemCount equals pictures.size(), every bound position is below it and this
        // branch always runs.
        if (position != pictures.size()) {
            final AdsPicture adsPicture = pictures.get(position);
            GlideUtil.loadPicture(adsPicture.path, holder.ivGoods, 2131165380);
            // The listener captures this bind's picture, so a recycled holder's old listener is
            // replaced and opens the picture now shown.
            holder.ivGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                    开始跳转
                    DeepLinkRouter.openLink(activity, adsPicture.url, adsPicture.title, 0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public void clear() {
        pictures.clear();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131231076)
        ImageView ivGoods;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
