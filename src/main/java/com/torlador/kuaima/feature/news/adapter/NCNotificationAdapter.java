/*
 * Adapter for a ListView of MessageBean rows. getCount reads the size of the list it was given by
 * reference, and getView reuses or inflates a row, fills in title, content and date, and colours
 * the title by read state. A caller that changes the list must call notifyDataSetChanged for the
 * rows to follow.
 */
package com.torlador.kuaima.feature.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlador.kuaima.bean.MessageBean;
import com.torlador.kuaima.databinding.ItemNewsNotificationBinding;

import java.util.List;

/**
 * Rows of the notification list: title, content and time; an unread title is dark, a read one
 * grey. The list is the activity's own, changed in place.
 */
public class NCNotificationAdapter extends BaseAdapter {

    private final Context context;
    private final List<MessageBean> data;

    public NCNotificationAdapter(Context context, List<MessageBean> data) {
        this.context = context;
        this.data = data;
    }

    public List<MessageBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public MessageBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds its old texts, so every field below is set again on each
        // call.
        View row = convertView != null ? convertView
                : ItemNewsNotificationBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
        MessageBean item = getItem(position);
        TextView title = row.findViewById(2131231952);
        title.setText(item.title);
        // A missing status counts as unread, which gives the dark title.
        boolean read = item.toUserMessageStatus != null && item.toUserMessageStatus.isRead;
        title.setTextColor(read ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        ((TextView) row.findViewById(2131231742)).setText(item.content);
        ((TextView) row.findViewById(2131231948)).setText(item.createdDate);
        return row;
    }
}
