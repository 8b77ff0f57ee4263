/*
 * Backs a list of locally picked image paths that ends in an add cell. Each stored path is shown
 * with a delete button. While fewer than maxCount paths are held, one extra cell shows the
 * placeholder and, when tapped, opens the photo picker with request code 2001 on the hosting
 * activity. Subclasses supply the limit and the placeholder. New paths enter through addImage,
 * which refreshes the views, and deletions refresh the same way.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import picker.PhotoPicker;

import com.dravador.util.GlideUtil;

public abstract class DisplayLocalImgAdapter extends BaseAdapter {
    Context context;
    BaseActivity activity;
    public List<String> images = new ArrayList<>();
    private int maxCount = 3;
    private int placeholderResId = 2131165534;

    public DisplayLocalImgAdapter(Context context) {
        this.context = context;
        // The cast means the context passed in must be a BaseActivity, or construction throws
        // ClassCastException; the picker is started on this activity.
        this.activity = (BaseActivity) context;
        // The abstract getters run during construction, before subclass fields are initialised, so
        // they should return constants. Zero or a negative value falls back to 3 and to the
        // default placeholder.
        this.maxCount = getMaxCount()>0?getMaxCount():3;
        this.placeholderResId = getPlaceholderResId()>0?getPlaceholderResId(): 2131165534;
    }

    public abstract int getPlaceholderResId();

    public abstract int getMaxCount();

    public void addImage(String imgPath) {
        images.add(imgPath);
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public int getCount() {
        int count = images == null ? 0 : images.size();
        // Example: with maxCount 3, two images give three cells, the last being the add cell,
        // while three images give three cells and no add cell.
        return count < maxCount ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        return images.isEmpty() ? null : images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(2131427557, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is stored under each view's own id so the shared click handlers can tell
        // which cell was tapped. It is rewritten on every bind because recycled views move between
        // positions.
        holder.ivDelete.setTag(holder.ivDelete.getId(), position);
        holder.ivLocalImg.setTag(holder.ivLocalImg.getId(), position);
        holder.ivLocalImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Positions below images.size() are image cells; the position equal to it is the add cell,
        // which exists only when getCount added it.
        if (position != images.size()) {
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // remove(int) removes by index, so the tapped cell's path is dropped, and the
                    // add cell reappears once the count falls below maxCount.
                    images.remove(Integer.parseInt("" + view.getTag(view.getId())));
                    notifyDataSetChanged();
                }
            });
            // A recycled view may still carry the add-cell listener; making it non-clickable stops
            // an image cell from opening the picker.
            holder.ivLocalImg.setClickable(false);
            holder.ivDelete.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(images.get(position)+"",
                holder.ivLocalImg);
        } else {
            holder.ivLocalImg.setClickable(true);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivLocalImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoPicker.builder().setShowCamera(true).setShowGif(true).start(activity, 2001);
                }
            });
            GlideUtil.loadPicture("",
                holder.ivLocalImg, placeholderResId);

        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(2131231083)
        ImageView ivLocalImg;
        @BindView(2131231069)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
