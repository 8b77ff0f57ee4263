/*
 * Feeds a ListView of coupons and picks one of two row layouts for each coupon by its isUsed flag:
 * unused coupons get a row with a check box, used coupons get a row without one. Callers replace
 * the whole list with addData and can read the current list back through getDatas. The check box
 * state of each unused row comes from the public mCheckBoxSelected map, keyed by list position.
 * getView reuses recycled rows through a holder kept in the view's tag, with a separate holder
 * class for each row type.
 */
package com.torlador.kuaima.feature.order;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.CouponListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCouponAdapter extends BaseAdapter {

    /**
     * Backing list, created once and then refilled in place, so a reference returned by getDatas
     * keeps tracking later addData calls.
     */
    private List<CouponListBean> mDatas = new ArrayList<>();

    public SelectCouponAdapter(Context mContext) {
        this.mContext = mContext;
        // mDatas is still empty when the constructor runs, so this loop adds nothing and the
        // selection map starts out empty.
        for (int i = 0; i < mDatas.size(); i++) {
            mCheckBoxSelected.put(i, false);
        }
    }

    /**
     * Replaces the list rather than appending to it: the old items are dropped before the new ones
     * are copied in, and then the list redraws. A null data list throws from addAll.
     */
    public void addData(List<CouponListBean> data) {
        this.mDatas.clear();
        this.mDatas.addAll(data);
        notifyDataSetChanged();
    }

    private Context mContext;

    /**
     * Selection state for each list position, read by getView for unused rows. It is consulted
     * only when it is non-empty, and then it must hold an entry for every unused row's position,
     * because a missing key unboxes null.
     */
    public HashMap<Integer, Boolean> mCheckBoxSelected = new HashMap<>();

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public CouponListBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show up on the next
     * redraw.
     */
    public List<CouponListBean> getDatas() {
        return mDatas;
    }

    /**
     * These values double as view type ids, which must lie between 0 and TYPE_ITEM_COUNT - 1 so
     * that recycling hands back a view of the matching layout.
     */
    private static final int TYPE_UNUSE = 0;
    private static final int TYPE_USED = 1;
    private static final int TYPE_ITEM_COUNT = 2;

    @Override
    public int getItemViewType(int position) {
        CouponListBean pageBean = mDatas.get(position);
        return pageBean.isUsed ? TYPE_USED : TYPE_UNUSE;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_ITEM_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Both holders are declared up front, but only the one that matches the row type is used.
        ViewHolder holder = null;
        UsedViewHolder usedViewHolder = null;
        final CouponListBean bean = getItem(position);
        String effectiveTimeBegin = bean.getEffectiveTimeBegin();
        String effectiveTimeEnd = bean.getEffectiveTimeEnd();
        switch (getItemViewType(position)) {
            case TYPE_UNUSE:
                // A fresh holder is made even for a recycled row; in that case it is replaced by
                // the holder saved in the tag.
                holder = new ViewHolder();
                // A null convertView means there is no recycled row. Because there are two view
                // types, any recycled view in this branch came from an unused row and so carries a
                // ViewHolder tag.
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_select_coupon, null);
                    holder.tv_quotaName = (TextView) convertView.findViewById(R.id.tv_quotaName);
                    holder.tv_typeName = (TextView) convertView.findViewById(R.id.tv_typeName);
                    holder.tv_title = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.tv_bizName = (TextView) convertView.findViewById(R.id.tv_bizName);
                    holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
                    holder.tv_introduction = (TextView) convertView.findViewById(R.id.tv_introduction);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Rows without a coupon stay in the list but are hidden; a recycled row is made
                // visible again below when it gets a coupon.
                if (bean == null || bean.coupon == null) {
                    convertView.setVisibility(View.GONE);
                    break;
                }
                convertView.setVisibility(View.VISIBLE);
                // Styles every character except the last with style0 and the last character with
                // style1. For example, a quotaName of "50元" gives "50" in style0 and "元" in
                // style1. quotaName must be non-null and at least one character long.
                SpannableString spannableString = new SpannableString(bean.coupon.quotaName);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style0), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style1), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_quotaName.setText(spannableString);
                // Each optional text is either set or cleared on every bind, so a recycled row
                // never shows the previous coupon's value.
                if (!TextUtils.isEmpty(bean.coupon.typeName))
                    holder.tv_typeName.setText("【" + bean.coupon.typeName + "】");
                else
                    holder.tv_typeName.setText("");
                if (!TextUtils.isEmpty(bean.coupon.bizName))
                    holder.tv_bizName.setText("(" + bean.coupon.bizName + ")");
                else
                    holder.tv_bizName.setText("");
                if (!TextUtils.isEmpty(bean.coupon.name))
                    holder.tv_title.setText(bean.coupon.name);
                else
                    holder.tv_title.setText("");
                // Builds the validity range from whichever ends are present: "A 至 B" when both are
                // set, "A起 " with only a start, "至 B" with only an end, and empty when neither is
                // set.
                if (!TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(effectiveTimeEnd)) {
                    holder.tv_time.setText(effectiveTimeBegin + " 至 " + effectiveTimeEnd);
                } else if (!TextUtils.isEmpty(effectiveTimeBegin) && TextUtils.isEmpty(effectiveTimeEnd)) {
                    holder.tv_time.setText(effectiveTimeBegin + "起 ");
                } else if (TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(effectiveTimeEnd)) {
                    holder.tv_time.setText("至 " + effectiveTimeEnd);
                } else {
                    holder.tv_time.setText("");
                }
                // Skipped while the map is empty, in which case a recycled check box keeps
                // whatever state it last showed.
                if (mCheckBoxSelected != null && !mCheckBoxSelected.isEmpty())
                    holder.cb_check.setChecked(mCheckBoxSelected.get(position));

                // The introduction is parsed as HTML, so its tags render as formatting instead of
                // showing as text.
                if (!TextUtils.isEmpty(bean.coupon.introduction))
                    holder.tv_introduction.setText(Html.fromHtml(bean.coupon.introduction));
                else
                    holder.tv_introduction.setText("");

                break;
            case TYPE_USED:
                // Same binding as the unused row, without the check box, against the used-coupon
                // layout.
                usedViewHolder = new UsedViewHolder();
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_coupon_used, null);
                    usedViewHolder.tv_quotaName = (TextView) convertView.findViewById(R.id.tv_quotaName);
                    usedViewHolder.tv_typeName = (TextView) convertView.findViewById(R.id.tv_typeName);
                    usedViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_name);
                    usedViewHolder.tv_bizName = (TextView) convertView.findViewById(R.id.tv_bizName);
                    usedViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    usedViewHolder.tv_introduction = (TextView) convertView.findViewById(R.id.tv_introduction);
                    convertView.setTag(usedViewHolder);
                } else {
                    usedViewHolder = (UsedViewHolder) convertView.getTag();
                }
                if (bean == null || bean.coupon == null) {
                    convertView.setVisibility(View.GONE);
                    break;
                }
                convertView.setVisibility(View.VISIBLE);
                SpannableString spannableString1 = new SpannableString(bean.coupon.quotaName);
                spannableString1.setSpan(new TextAppearanceSpan(mContext, R.style.style0), 0, spannableString1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new TextAppearanceSpan(mContext, R.style.style1), spannableString1.length() - 1, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                usedViewHolder.tv_quotaName.setText(spannableString1);
                if (!TextUtils.isEmpty(bean.coupon.typeName))
                    usedViewHolder.tv_typeName.setText("【" + bean.coupon.typeName + "】");
                else
                    usedViewHolder.tv_typeName.setText("");
                if (!TextUtils.isEmpty(bean.coupon.bizName))
                    usedViewHolder.tv_bizName.setText("(" + bean.coupon.bizName + ")");
                else
                    usedViewHolder.tv_bizName.setText("");
                if (!TextUtils.isEmpty(bean.coupon.name))
                    usedViewHolder.tv_title.setText(bean.coupon.name);
                else
                    usedViewHolder.tv_title.setText("");
                if (!TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(effectiveTimeEnd)) {
                    usedViewHolder.tv_time.setText(effectiveTimeBegin + " 至 " + effectiveTimeEnd);
                } else if (!TextUtils.isEmpty(effectiveTimeBegin) && TextUtils.isEmpty(effectiveTimeEnd)) {
                    usedViewHolder.tv_time.setText(effectiveTimeBegin + "起 ");
                } else if (TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(effectiveTimeEnd)) {
                    usedViewHolder.tv_time.setText("至 " + effectiveTimeEnd);
                } else {
                    usedViewHolder.tv_time.setText("");
                }
                if (!TextUtils.isEmpty(bean.coupon.introduction))
                    usedViewHolder.tv_introduction.setText(Html.fromHtml(bean.coupon.introduction));
                else
                    usedViewHolder.tv_introduction.setText("");
                break;
        }
        return convertView;
    }

    /**
     * Cached views of a used-coupon row, stored in the row's tag.
     */
    static final class UsedViewHolder {
        TextView
                tv_quotaName,
                tv_typeName,
                tv_title,
                tv_bizName,
                tv_time;

        TextView tv_introduction;
    }

    /**
     * Cached views of an unused-coupon row, including the selection check box.
     */
    static final class ViewHolder {
        TextView
                tv_quotaName,
                tv_typeName,
                tv_title,
                tv_bizName,
                tv_time;
        TextView tv_introduction;
        CheckBox cb_check;
    }
}
