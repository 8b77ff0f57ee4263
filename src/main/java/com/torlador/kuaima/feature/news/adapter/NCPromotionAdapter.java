/*
 * Adapter for a ListView of promotion MessageBean rows, reading the list it was given by
 * reference. getView reuses or inflates a row and sets title, content and date. It then loads the
 * picture through Glide, or hides the image view when the item has no picture.
 */
package com.torlador.kuaima.feature.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlador.kuaima.bean.MessageBean;
import com.torlador.kuaima.databinding.ItemNewsPromotionBinding;

import java.util.List;

/**
 * Rows of the promotion list: picture, title, content and time. The list is the activity's own,
 * changed in place.
 */
public class NCPromotionAdapter extends BaseAdapter {

    private final Context context;
    private final List<MessageBean> data;

    public NCPromotionAdapter(Context context, List<MessageBean> data) {
        this.context = context;
        this.data = data;
    }

    public List<MessageBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return data == null ? 0 : data.size();
    }

    @Override
    public MessageBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are refilled in full, so each field is set on every call.
        View row = convertView != null ? convertView
                : ItemNewsPromotionBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
        MessageBean item = getItem(position);
        ((TextView) row.findViewById(2131231952)).setText(item.title);
        ((TextView) row.findViewById(2131231742)).setText(item.content);
        ((TextView) row.findViewById(2131231948)).setText(item.createdDate);
        ImageView image = row.findViewById(2131231094);
        // Both bizObject and its image must be non-null. Otherwise the image view is GONE and
        // takes no room in the row.
        if (item.bizObject != null && item.bizObject.image != null) {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.bizObject.image).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        return row;
    }
}
