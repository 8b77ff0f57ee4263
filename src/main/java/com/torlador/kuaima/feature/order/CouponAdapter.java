/*
 * Binds a list of coupons to list rows for an order screen, with two row layouts: one for coupons
 * not yet used, which can be checked and expanded, and one for used coupons. setCoupons replaces
 * the backing list and refreshes the list. getView picks the layout from each coupon's isUsed flag
 * and reuses a recycled row's holder from its tag. Rows whose coupon field is null are hidden. The
 * code passed to the constructor decides which unused row shows as checked.
 */
package com.torlador.kuaima.feature.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import java.util.List;

import app.util2.DateUtils2;
import app.util2.HtmlUtils;

public class CouponAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows, build text spans and read strings and drawables.
	 */
	private Context context;
	/**
	 * The adapter owns this list; setCoupons copies into it rather than keeping the caller's list.
	 */
	private List<CouponListBean> coupons = new ArrayList<CouponListBean>();
	/**
	 * One flag for the whole adapter, not one per row, so each click on any row's expand button
	 * acts on the state left by the last click.
	 */
	private boolean expanded = false;
	/**
	 * Fixed at construction; a coupon row is checked when its code equals this value.
	 */
	private final String selectedCode;

	public CouponAdapter(Context context, String selectedCode) {
		this.context = context;
		this.selectedCode = selectedCode;
	}

	/**
	 * The argument must be non-null, since addAll on null throws. Notifying after the copy makes
	 * the list re-query getCount and getView.
	 */
	public void setCoupons(List<CouponListBean> coupons) {
		this.coupons.clear();
		this.coupons.addAll(coupons);
		this.notifyDataSetChanged();
	}

	/**
	 * Returns the live backing list, so changes made through it skip notifyDataSetChanged.
	 */
	public List<CouponListBean> getCoupons() {
		return coupons;
	}

	@Override
	public CouponListBean getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids shift when the list is replaced.
		return position;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns (0 and 1); the list keeps a separate
		// recycle pool per type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Used coupons get type 1 and unused ones type 0, which picks both the layout and the
		// holder class in getView.
		if (coupons.get(position).isUsed) {
			return 1;
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponListBean couponListBean = getItem(position);
		//用于计算、拼接使用时间字段
		String effectiveTimeBegin = couponListBean.getEffectiveTimeBegin();
		String effectiveTimeEnd = couponListBean.getEffectiveTimeEnd();
		int viewType = getItemViewType(position);
		// A recycled convertView always comes from the same type pool, so the tag cast in each
		// branch matches its holder class.
		switch (viewType) {
			case 0:
				UnusedViewHolder unusedViewHolder = new UnusedViewHolder();
				//可用
				if (convertView == null) {
					// Holder views are looked up once per inflated row and stored in its tag, so
					// later binds skip findViewById.
					convertView = View.inflate(context, R.layout.item_voucher_inuse, null);
					unusedViewHolder.quotaText = (TextView) convertView.findViewById(R.id.quota_text);
					unusedViewHolder.typeText = (TextView) convertView.findViewById(R.id.type_text);
					unusedViewHolder.nameText = (TextView) convertView.findViewById(R.id.name_text);
					unusedViewHolder.bizText = (TextView) convertView.findViewById(R.id.biz_name);
					unusedViewHolder.timeText = (TextView) convertView.findViewById(R.id.time_text);
					unusedViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
					unusedViewHolder.bizTagText = (TextView) convertView.findViewById(R.id.introduction_text);
					unusedViewHolder.expandedView = (TextView) convertView.findViewById(R.id.expanded_view);
					unusedViewHolder.expandButton = (TextView) convertView.findViewById(R.id.expand_button);
					unusedViewHolder.promptText = (TextView) convertView.findViewById(R.id.prompt_text);
					convertView.setTag(unusedViewHolder);
				} else {
					unusedViewHolder = (CouponAdapter.UnusedViewHolder) convertView.getTag();
				}
				// A row with no coupon object is hidden and returned at once. The next line that
				// makes a row visible again matters because recycled hidden rows return here.
				if (couponListBean.coupon != null) {
					SpannableString replaceSymbol = new SpannableString(couponListBean.coupon.quotaName);
					//最后一个字符与前面部分使用不同的文字样式
					replaceSymbol.setSpan(new TextAppearanceSpan(context, R.style.magic_txt_rmb), 0, replaceSymbol.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// The last character gets one style and everything before it another. For
					// "abc" (length 3), the first span covers 0 to 2 ("ab") and the second covers
					// 2 to 3 ("c"). The name needs at least one character, since length() - 1
					// would otherwise be negative.
					replaceSymbol.setSpan(new TextAppearanceSpan(context, R.style.magic_txt_money), replaceSymbol.length() - 1, replaceSymbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					unusedViewHolder.quotaText.setText(replaceSymbol);
					convertView.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(couponListBean.coupon.typeName)) {
						// Each text field is set on both branches so a recycled row never keeps
						// the previous coupon's text.
						unusedViewHolder.typeText.setText("【" + couponListBean.coupon.typeName + "】");
					} else {
						unusedViewHolder.typeText.setText("");
					}
					if (!TextUtils.isEmpty(couponListBean.coupon.bizName)) {
						unusedViewHolder.bizText.setText(" (" + couponListBean.coupon.bizName + ")");
					} else {
						unusedViewHolder.bizText.setText("");
					}
					if (!TextUtils.isEmpty(couponListBean.coupon.name)) {
						unusedViewHolder.nameText.setText(couponListBean.coupon.name);
					} else {
						unusedViewHolder.nameText.setText("");
					}
					//有开始有失效
					if (!TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(effectiveTimeEnd)) {
						unusedViewHolder.timeText.setText(DateUtils2.formatDate(effectiveTimeBegin, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm") + "-" + DateUtils2.formatDate(effectiveTimeEnd, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
					}
					//有开始无失效
					else if (!TextUtils.isEmpty(effectiveTimeBegin) && TextUtils.isEmpty(effectiveTimeEnd)) {
						unusedViewHolder.timeText.setText(DateUtils2.formatDate(effectiveTimeBegin, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm") + "-" + context.getString(R.string.coupon_time_text_last));
					}
					//无开始有失效
					else if (TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(couponListBean.createdDate)&& !TextUtils.isEmpty(effectiveTimeEnd)) {
						unusedViewHolder.timeText.setText(DateUtils2.formatDate(couponListBean.createdDate, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm") + "-" + DateUtils2.formatDate(effectiveTimeEnd, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
					}
					//其他情况
					else {
						unusedViewHolder.timeText.setText(context.getString(R.string.coupon_time_text_last));
					}

					//与选中的券码一致时勾选
					if (!TextUtils.isEmpty(selectedCode) && selectedCode.equals(couponListBean.code)) {
						unusedViewHolder.checkBox.setChecked(true);
					} else {
						unusedViewHolder.checkBox.setChecked(false);
					}

					if (!TextUtils.isEmpty(couponListBean.coupon.bizName)) {
						unusedViewHolder.bizTagText.setText(couponListBean.coupon.bizName);
					} else {
						unusedViewHolder.bizTagText.setText("");
					}
					if (!TextUtils.isEmpty(couponListBean.coupon.introduction)) {
						unusedViewHolder.expandedView.setText(HtmlUtils.fromHtml(couponListBean.coupon.introduction));
					} else {
						// Without an introduction, the expanded area shows the
						// order_pay_coupon_expand_prompt string instead.
						unusedViewHolder.expandedView.setText(context.getResources().getString(R.string.order_pay_coupon_expand_prompt));
					}
					if (!TextUtils.isEmpty(couponListBean.coupon.prompt)) {
						unusedViewHolder.promptText.setText(couponListBean.coupon.prompt);
					} else {
						unusedViewHolder.promptText.setText("");
					}
					final UnusedViewHolder finalUnusedViewHolder = unusedViewHolder;
					// The listener is reset on every bind so it captures the holder of the row now
					// being shown, not the one the view was first built for.
					unusedViewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!expanded) {
								expanded = true;
								finalUnusedViewHolder.expandedView.setVisibility(View.VISIBLE);
								Drawable expandedDrawable = context.getResources().getDrawable(R.drawable.arrow_up);
								// setCompoundDrawables draws a drawable using its own bounds, so
								// the bounds are set first from its minimum size. Without them,
								// the arrow would not appear.
								expandedDrawable.setBounds(0, 0, expandedDrawable.getMinimumWidth(), expandedDrawable.getMinimumHeight()); //设置边界
								finalUnusedViewHolder.expandButton.setCompoundDrawables(null,null, expandedDrawable, null);//画在右边
							} else {
								expanded = false;
								finalUnusedViewHolder.expandedView.setVisibility(View.GONE);
								Drawable collapsedDrawable = context.getResources().getDrawable(R.drawable.arrow_down);
								collapsedDrawable.setBounds(0, 0, collapsedDrawable.getMinimumWidth(), collapsedDrawable.getMinimumHeight()); //设置边界
								finalUnusedViewHolder.expandButton.setCompoundDrawables(null,null, collapsedDrawable, null);//画在右边
							}
						}
					});
				} else {
					convertView.setVisibility(View.GONE);
					return convertView;
				}
				break;
			case 1:
				//已使用
				UsedViewHolder usedViewHolder = new UsedViewHolder();
				if (convertView == null) {
					// Used coupons have no checkbox, expand button or prompt, so this holder only
					// keeps the six text views.
					convertView = View.inflate(context, R.layout.item_voucher_unuse, null);
					usedViewHolder.quotaText = (TextView) convertView.findViewById(R.id.quota_text);
					usedViewHolder.typeText = (TextView) convertView.findViewById(R.id.type_text);
					usedViewHolder.nameText = (TextView) convertView.findViewById(R.id.name_text);
					usedViewHolder.bizText = (TextView) convertView.findViewById(R.id.biz_name);
					usedViewHolder.timeText = (TextView) convertView.findViewById(R.id.time_text);
					usedViewHolder.introText = (TextView) convertView.findViewById(R.id.introduction_text);
					convertView.setTag(usedViewHolder);
				} else {
					usedViewHolder = (CouponAdapter.UsedViewHolder) convertView.getTag();
				}
				if (couponListBean.coupon != null) {
					SpannableString replaceSymbol = new SpannableString(couponListBean.coupon.quotaName);
					//最后一个字符与前面部分使用不同的文字样式
					replaceSymbol.setSpan(new TextAppearanceSpan(context, R.style.magic_txt_rmb), 0, replaceSymbol.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					replaceSymbol.setSpan(new TextAppearanceSpan(context, R.style.magic_txt_money), replaceSymbol.length() - 1, replaceSymbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					usedViewHolder.quotaText.setText(replaceSymbol);
					convertView.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(couponListBean.coupon.typeName)) {
						usedViewHolder.typeText.setText("【" + couponListBean.coupon.typeName + "】");
					} else {
						usedViewHolder.typeText.setText("");
					}
					if (!TextUtils.isEmpty(couponListBean.coupon.bizName)) {
						// Unlike the unused row, no leading space goes before the bracket here.
						usedViewHolder.bizText.setText("(" + couponListBean.coupon.bizName + ")");
					} else {
						usedViewHolder.bizText.setText("");
					}
					if (!TextUtils.isEmpty(couponListBean.coupon.name)) {
						usedViewHolder.nameText.setText(couponListBean.coupon.name);
					} else {
						usedViewHolder.nameText.setText("");
					}

					//有开始有失效
					if (!TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(effectiveTimeEnd)) {
						usedViewHolder.timeText.setText(DateUtils2.formatDate(effectiveTimeBegin, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm") + "-" + DateUtils2.formatDate(effectiveTimeEnd, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
					}
					//有开始无失效
					if (!TextUtils.isEmpty(effectiveTimeBegin) && TextUtils.isEmpty(effectiveTimeEnd)) {
						usedViewHolder.timeText.setText(DateUtils2.formatDate(effectiveTimeBegin, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm") + "-" + context.getString(R.string.coupon_time_text_last));
					}
					//无开始有失效
					if (TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(effectiveTimeEnd)) {
						usedViewHolder.timeText.setText(context.getString(R.string.coupon_time_text_last) + "-" + DateUtils2.formatDate(effectiveTimeEnd, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
					}
					//无开始无失效
					if (TextUtils.isEmpty(effectiveTimeBegin) && TextUtils.isEmpty(effectiveTimeEnd)) {
						usedViewHolder.timeText.setText(context.getString(R.string.coupon_time_text_last));
					}

					if (!TextUtils.isEmpty(couponListBean.coupon.introduction)) {
						// The introduction is rendered as HTML. An empty introduction clears the
						// field, unlike the unused row, which falls back to a prompt string.
						usedViewHolder.introText.setText(HtmlUtils.fromHtml(couponListBean.coupon.introduction));
					} else {
						usedViewHolder.introText.setText("");
					}
				} else {
					convertView.setVisibility(View.GONE);
					return convertView;
				}
				break;
		}
		return convertView;
	}

	/**
	 * Holds the views of a used-coupon row, looked up once per inflation.
	 */
	static final class UsedViewHolder {
		TextView quotaText;
		TextView typeText;
		TextView nameText;
		TextView bizText;
		TextView timeText;
		TextView introText;
	}

	/**
	 * Holds the views of an unused-coupon row, including the checkbox and the expand controls.
	 */
	static final class UnusedViewHolder {
		TextView quotaText;
		TextView typeText;
		TextView nameText;
		TextView bizText;
		TextView timeText;
		CheckBox checkBox;
		TextView bizTagText;
		TextView expandedView;
		TextView expandButton;
		TextView promptText;
	}
}
