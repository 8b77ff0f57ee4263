/*
 * Shows a rotating notice bar in the home feed. fillData turns each notice into its content text
 * for a NoticeTextView, and tapping a shown item opens that notice's link through the deep-link
 * router. The animation starts when the row is attached to the window and pauses when it is
 * detached, while destroy stops the view of the most recently created holder.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DeepLinkRouter;

import com.dravador.widget.NoticeTextView;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Notice;
import com.torlador.kuaima.bean.NoticeRes;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class NoticeViewBinder extends ItemViewBinder<NoticeRes, NoticeViewBinder.ViewHolder> {

    /**
     * Only the last created holder's view is kept, so destroy reaches that one alone.
     */
    private NoticeTextView view_notify;

    public void destroy() {
        if (view_notify != null) {
            view_notify.stop();
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoticeRes item) {
        holder.fillData(item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View v = layoutInflater.inflate(R.layout.view_notice, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        view_notify = viewHolder.noticeTextView;

        return viewHolder;
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attaching starts the rotation and detaching pauses it, so only an on-screen bar
        // animates.
        holder.noticeTextView.start();
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.noticeTextView.pause();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        List<Notice> notices;

        NoticeTextView noticeTextView;

        ViewHolder(View itemView) {
            super(itemView);
            noticeTextView = itemView.findViewById(R.id.view_notify);
            noticeTextView.setAnimTime(300);
            // The tapped position indexes notices directly, which works because fillData builds
            // the text list in the same order; items without a link do nothing.
            noticeTextView.setOnItemClickListener(position -> {
                if (notices != null && !TextUtils.isEmpty(notices.get(position).link)) {
                    DeepLinkRouter.openLink((BaseActivity) itemView.getContext(), notices.get(position).link, "公告栏", -1);
                }
            });
        }

        public void fillData(NoticeRes noticeRes) {
            // Null or empty input returns early and keeps the previous notices and texts.
            if (noticeRes == null || noticeRes.noticeList == null || noticeRes.noticeList.isEmpty())
                return;
            notices = noticeRes.noticeList;
            ArrayList<String> noticeList = new ArrayList<>();
            for (Notice notice : notices) {
                noticeList.add(notice.content);
            }
            noticeTextView.setTextList(noticeList);
        }
    }
}
