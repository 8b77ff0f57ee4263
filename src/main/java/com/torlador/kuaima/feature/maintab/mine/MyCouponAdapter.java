/*
 * Feeds a ListView with coupon rows from a growing list of CouponListBean, and picks one of two
 * row layouts from each bean's isUsed flag. Callers append rows with addData or empty the list
 * with clear; both notify the list. getItemViewType and getViewTypeCount make the ListView recycle
 * a view only into a row of the same layout, so getView can cast a recycled view's tag to the
 * matching holder. Both branches of getView fill the same six fields in the same way: a two-style
 * amount label, bracketed type and business names, a title, a validity range and an HTML
 * introduction.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.CouponListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已用和未使用
 */
public class MyCouponAdapter extends BaseAdapter {
    /**
     * View-type ids returned by getItemViewType; they must stay within 0..TYPE_ITEM_COUNT-1
     * because ListView uses them to index its recycle pools.
     */
    private static final int TYPE_UNUSE = 0;
    private static final int TYPE_USED = 1;
    private static final int TYPE_ITEM_COUNT = 2;
    /**
     * getDatas hands out this same list, so edits made through it change the rows but appear on
     * screen only after a notifyDataSetChanged.
     */
    private List<CouponListBean> mDatas = new ArrayList<>();
    private Context mContext;

    public MyCouponAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Appends to the existing rows rather than replacing them, so starting over needs clear first.
     */
    public void addData(List<CouponListBean> data) {
        mDatas.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public CouponListBean getItem(int i) {
        return mDatas.get(i);
    }

    /**
     * The position doubles as the id, so an id does not stay with its coupon across addData or
     * clear.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public List<CouponListBean> getDatas() {
        return mDatas;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CouponListBean bean = getItem(i);
        // The dates are read once before the view type is chosen, because both branches format
        // them the same way.
        String beginDate = bean.getEffectiveTimeBegin();
        String endDate = bean.getEffectiveTimeEnd();
        ViewHolder holder;
        UsedViewHolder uholder;
        switch (getItemViewType(i)) {
            case TYPE_UNUSE:
                holder = new ViewHolder();
                // A recycled view always comes from a row of the same view type, so its tag is a
                // ViewHolder and replaces the holder created just above.
                if (convertView != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    // First use of this row: inflate without a parent and cache the six TextViews
                    // in the tag, so later recycles skip findViewById.
                    convertView = View.inflate(mContext, R.layout.item_my_coupon, null);
                    holder.tv_quotaName = (TextView) convertView.findViewById(R.id.tv_quotaName);
                    holder.tvTypeName = (TextView) convertView.findViewById(R.id.tv_typeName);
                    holder.tvBizName = (TextView) convertView.findViewById(R.id.tv_bizName);
                    holder.tv_title = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    holder.tv_introduction = (TextView) convertView.findViewById(R.id.tv_introduction);
                    convertView.setTag(holder);
                }
                // A bean without a coupon collapses its row instead of showing the values left in
                // a recycled view.
                if (bean == null || bean.coupon == null) {
                    convertView.setVisibility(View.GONE);
                } else {
                    // Set back to VISIBLE because a recycled view may have been hidden by an
                    // earlier row that had no coupon.
                    convertView.setVisibility(View.VISIBLE);
                    // The amount text is split into two styles; for a three-character quotaName,
                    // style0 covers indices 0..2 and style1 covers index 2..3, the last character.
                    SpannableString string = new SpannableString(bean.coupon.quotaName);
                    //除最后一个字符外使用 style0
                    string.setSpan(new TextAppearanceSpan(mContext, R.style.style0), 0, string.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //最后一个字符使用 style1
                    string.setSpan(new TextAppearanceSpan(mContext, R.style.style1), string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_quotaName.setText(string);
                    // Each optional field is set to an empty string when missing, so a recycled
                    // row never keeps text from its previous coupon.
                    if (!TextUtils.isEmpty(bean.coupon.typeName)) {
                        holder.tvTypeName.setText("【" + bean.coupon.typeName + "】");
                    } else {
                        holder.tvTypeName.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.coupon.bizName)) {
                        holder.tvBizName.setText("(" + bean.coupon.bizName + ")");
                    } else {
                        holder.tvBizName.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.coupon.name)) {
                        holder.tv_title.setText(bean.coupon.name);
                    } else {
                        holder.tv_title.setText("");
                    }
                    // With both dates the text reads "B 至 E"; a begin date alone gives "B 起", an
                    // end date alone gives "至 E", and neither leaves the field blank.
                    if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
                        holder.tv_time.setText(String.format("%s 至 %s", beginDate, endDate));
                    } else if (!TextUtils.isEmpty(beginDate) && TextUtils.isEmpty(endDate)) {
                        holder.tv_time.setText(String.format("%s 起", beginDate));
                    } else if (TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
                        holder.tv_time.setText(String.format("至 %s", endDate));
                    } else {
                        holder.tv_time.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.coupon.introduction)) {
                        // The introduction is treated as HTML markup and rendered as styled text.
                        holder.tv_introduction.setText(Html.fromHtml(bean.coupon.introduction));
                    } else {
                        holder.tv_introduction.setText("");
                    }

                }

                break;
            case TYPE_USED:
                // Mirrors the unused branch but inflates item_coupon_used; for the same recycling
                // reason, the tag here is always a UsedViewHolder.
                uholder = new UsedViewHolder();
                if (convertView != null) {
                    uholder = (UsedViewHolder) convertView.getTag();
                } else {
                    convertView = View.inflate(mContext, R.layout.item_coupon_used, null);
                    uholder.tv_quotaName = (TextView) convertView.findViewById(R.id.tv_quotaName);
                    uholder.tvTypeName = (TextView) convertView.findViewById(R.id.tv_typeName);
                    uholder.tvBizName = (TextView) convertView.findViewById(R.id.tv_bizName);
                    uholder.tv_title = (TextView) convertView.findViewById(R.id.tv_name);
                    uholder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    uholder.tv_introduction = (TextView) convertView.findViewById(R.id.tv_introduction);
                    convertView.setTag(uholder);
                }
                if (bean == null || bean.coupon == null) {
                    convertView.setVisibility(View.GONE);
                } else {
                    convertView.setVisibility(View.VISIBLE);
                    SpannableString string = new SpannableString(bean.coupon.quotaName);
                    //除最后一个字符外使用 style0
                    string.setSpan(new TextAppearanceSpan(mContext, R.style.style0), 0, string.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //最后一个字符使用 style1
                    string.setSpan(new TextAppearanceSpan(mContext, R.style.style1), string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    uholder.tv_quotaName.setText(string);
                    if (!TextUtils.isEmpty(bean.coupon.typeName)) {
                        uholder.tvTypeName.setText("【" + bean.coupon.typeName + "】");
                    } else {
                        uholder.tvTypeName.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.coupon.bizName)) {
                        uholder.tvBizName.setText("(" + bean.coupon.bizName+")");
                    } else {
                        uholder.tvBizName.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.coupon.name)) {
                        uholder.tv_title.setText(bean.coupon.name);
                    } else {
                        uholder.tv_title.setText("");
                    }
                    if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
                        uholder.tv_time.setText(String.format("%s 至 %s", beginDate, endDate));
                    } else if (!TextUtils.isEmpty(beginDate) && TextUtils.isEmpty(endDate)) {
                        uholder.tv_time.setText(String.format("%s 起", beginDate));
                    } else if (TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
                        uholder.tv_time.setText(String.format("至 %s", endDate));
                    } else {
                        uholder.tv_time.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.coupon.introduction)) {
                        uholder.tv_introduction.setText(Html.fromHtml(bean.coupon.introduction));
                    } else {
                        uholder.tv_introduction.setText("");
                    }

                }


                break;
        }
        // convertView is non-null here because getItemViewType only yields the two handled types,
        // and each branch either reuses or inflates a view.
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Decides the layout for a position; getView and the ListView recycler both rely on it
        // returning only TYPE_USED or TYPE_UNUSE.
        return mDatas.get(position).isUsed ? TYPE_USED : TYPE_UNUSE;

    }

    @Override
    public int getViewTypeCount() {
        // Makes ListView keep two recycle pools, one per layout.
        return TYPE_ITEM_COUNT;
    }


    /**
     * Empties the list in place and refreshes the ListView.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Caches the views of an item_my_coupon row and is stored as that row's tag.
     */
    static final class ViewHolder {
        TextView tv_quotaName;
        TextView tvBizName;
        TextView tvTypeName;
        TextView tv_title;
        TextView tv_time;
        TextView tv_introduction;
    }

    /**
     * Holds the same fields for item_coupon_used rows; it is a separate type so each layout's tag
     * is cast to its own holder.
     */
    static final class UsedViewHolder {
        TextView tv_quotaName;
        TextView tvBizName;
        TextView tvTypeName;
        TextView tv_title;
        TextView tv_time;
        TextView tv_introduction;
    }

}
