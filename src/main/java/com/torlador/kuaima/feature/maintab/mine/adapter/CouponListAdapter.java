/*
 * Binds a list of CouponListBean items to coupon rows in a BaseAdapter-backed list. Callers fill
 * and empty the backing list with addCoupons and clearCoupons, and each call redraws the list.
 * getView turns one item into a row: for an item with a coupon it fills the text fields, toggles
 * the status icons and the expiring tag, and attaches two click handlers; for an item without one
 * it hides the row. The icon handler routes by coupon type to a category page, a goods page, a
 * promotion deep link or the home tab. The expand handler flips a single expanded flag that the
 * adapter holds and every row shares.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.DeepLinkRouter;
import app.util2.DateUtils2;
import app.util2.HtmlUtils;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.CouponListBean;
import com.torlador.kuaima.bean.ProductCategoryPath;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.maintab.CategoryActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and resolve strings, styles and drawables, and cast to BaseActivity
     * inside the icon click handler, so navigation from a row needs a BaseActivity here.
     */
    private Context context;
    /**
     * Created empty in the constructor and never reassigned, so every method and getCoupons work
     * on this same list.
     */
    private List<CouponListBean> coupons;
    /**
     * One flag for the whole adapter, not one per row: any row's expand control toggles it, and
     * the next tap on any row starts from the state the last tap left.
     */
    private boolean expanded = false;

    public CouponListAdapter(Context context) {
        this.coupons = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends rather than replaces, so paged loads accumulate and duplicate items are kept;
     * notifyDataSetChanged makes the list call getView again.
     */
    public void addCoupons(List<CouponListBean> coupons) {
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    /**
     * Empties the list before a reload; the redraw then shows zero rows.
     */
    public void clearCoupons() {
        coupons.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so outside changes only appear after the next
     * notifyDataSetChanged.
     */
    public List<CouponListBean> getCoupons() {
        return coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public CouponListBean getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are added before a row or
        // the list is cleared.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder finalHolder;
        final CouponListBean item = getItem(position);
        final String effectiveTimeBegin = item.getEffectiveTimeBegin();
        final String effectiveTimeEnd = item.getEffectiveTimeEnd();
        ViewHolder holder = new ViewHolder();
        // Inflation and view lookup run only for a new row; a recycled row gets its cached views
        // back from the tag set below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.iitem_layout_mine_use_coupon_new, null);
            holder.amountText = convertView.findViewById(R.id.use_coupon_amount);
            holder.typeText = convertView.findViewById(R.id.coupon_type);
            holder.shopText = convertView.findViewById(R.id.coupon_shop);
            holder.titleText = convertView.findViewById(R.id.use_coupon_title);
            holder.validTimeText = convertView.findViewById(R.id.use_coupon_date);
            holder.sourceText = convertView.findViewById(R.id.use_coupon_source);
            holder.usedIcon = convertView.findViewById(R.id.use_coupon_icon);
            holder.unusedIcon = convertView.findViewById(R.id.use_coupon_icon_unpickle);
            holder.expiringTag = convertView.findViewById(R.id.coupon_about_to_overdue);
            holder.descriptionText = convertView.findViewById(R.id.use_coupon_content);
            holder.expandText = convertView.findViewById(R.id.tv_voucher_expand);
            holder.promptText = convertView.findViewById(R.id.tv_voucher_drawable);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        finalHolder = holder;

        // Every branch below sets a value, including empty text, because a recycled row still
        // shows the previous item's content until it is overwritten.
        if (item.coupon != null) {
            // a recycled row may have been hidden for an item without a coupon
            convertView.setVisibility(View.VISIBLE);
            // the last character of the amount gets the smaller text style
            String fullMoney = item.coupon.quotaName;
            // The large style covers indices 0 to length-1 and the small style covers the last
            // index; a three-character quotaName gets the large style on characters 0 and 1 and
            // the small style on character 2.
            SpannableString spStr = new SpannableString(fullMoney);
            spStr.setSpan(new TextAppearanceSpan(context, R.style.KuaiActionBarText18), 0, spStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new TextAppearanceSpan(context, R.style.KuaiActionBarText10), spStr.length() - 1, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            finalHolder.amountText.setText(spStr);

            if (!TextUtils.isEmpty(item.coupon.typeName)) {
                // The type name is shown inside 【】 brackets, and the shop name below it inside
                // round brackets.
                finalHolder.typeText.setText("【" + item.coupon.typeName + "】");
            } else {
                finalHolder.typeText.setText("");
            }

            if (!TextUtils.isEmpty(item.coupon.bizName)) {
                finalHolder.shopText.setText("(" + item.coupon.bizName + ")");
            } else {
                finalHolder.shopText.setText("");
            }

            if (!TextUtils.isEmpty(item.coupon.name)) {
                finalHolder.titleText.setText(item.coupon.name);
            } else {
                finalHolder.titleText.setText("");
            }

            // Four cases: begin and end present gives "begin-end"; only begin gives begin followed
            // by the coupon_pull_date_limit_activity string; no begin but createdDate and end
            // gives "createdDate-end"; anything else, such as an end with neither begin nor
            // createdDate, shows only that string. Each date passes through DateUtils2.formatDate
            // with the two patterns.
            if (!TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(effectiveTimeEnd)) {
                finalHolder.validTimeText.setText(DateUtils2.formatDate(effectiveTimeBegin, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm") + "-" + DateUtils2.formatDate(effectiveTimeEnd, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
            } else if (!TextUtils.isEmpty(effectiveTimeBegin) && TextUtils.isEmpty(effectiveTimeEnd)) {
                finalHolder.validTimeText.setText(DateUtils2.formatDate(effectiveTimeBegin, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm") + "-" + context.getString(R.string.coupon_pull_date_limit_activity));
            } else if (TextUtils.isEmpty(effectiveTimeBegin) && !TextUtils.isEmpty(item.createdDate) && !TextUtils.isEmpty(effectiveTimeEnd)) {
                finalHolder.validTimeText.setText(DateUtils2.formatDate(item.createdDate, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm") + "-" + DateUtils2.formatDate(effectiveTimeEnd, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
            } else {
                finalHolder.validTimeText.setText(context.getString(R.string.coupon_pull_date_limit_activity));
            }

            if (!TextUtils.isEmpty(item.coupon.bizName)) {
                // Shows the same bizName as the shop field, without brackets.
                finalHolder.sourceText.setText(item.coupon.bizName);
            } else {
                finalHolder.sourceText.setText("");
            }

            if (!TextUtils.isEmpty(item.coupon.introduction)) {
                String introduction = item.coupon.introduction;
                // The introduction is rendered as HTML markup; an empty one falls back to a fixed
                // resource string.
                finalHolder.descriptionText.setText(HtmlUtils.fromHtml(introduction));
            } else {
                finalHolder.descriptionText.setText(context.getResources().getString(R.string.com_not_offer_coupon_introduction));
            }

            if (!TextUtils.isEmpty(item.coupon.prompt)) {
                finalHolder.promptText.setText(item.coupon.prompt);
            } else {
                finalHolder.promptText.setText("");
            }

            // 使用状态
            if (!item.isUsed) {
                // When isUsed is false, usedIcon is shown and unusedIcon hidden; when it is true,
                // the reverse. Only usedIcon gets the click handler below, so only rows with
                // isUsed false can navigate.
                finalHolder.usedIcon.setVisibility(View.VISIBLE);
                finalHolder.unusedIcon.setVisibility(View.GONE);
            } else {
                finalHolder.usedIcon.setVisibility(View.GONE);
                finalHolder.unusedIcon.setVisibility(View.VISIBLE);
            }

            // 是否快到期
            if (item.hasBeAboutToOverdue) {
                finalHolder.expiringTag.setVisibility(View.VISIBLE);
            } else {
                finalHolder.expiringTag.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, replacing the one from any earlier item, so
            // a recycled row routes by the item it now shows.
            finalHolder.usedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("PRODUCT_CATEGORY".equals(item.coupon.type)) {// 品类劵
                        ProductCategoryPath ca = item.coupon.productCategoryPath;
                        // Opens the category screen with both category ids, or null for both when
                        // the coupon has no productCategoryPath.
                        CategoryActivity.start((BaseActivity) context,
                                3,
                                ca != null ? ca.productCategoryIdOne : null,
                                ca != null ? ca.productCategoryIdTwo : null);
                    } else if ("PRODUCT".equals(item.coupon.type)) {// 商品劵
                        // Opens the goods detail page for the coupon's productId.
                        GoodsDetailActivity.startWithConvertType(((BaseActivity)context),
                                item.coupon.productId,
                                false,
                                3);
                    } else if ("SPECIAL".equals(item.coupon.type)) {// 活动劵
                        Integer promotionType = item.coupon.promotionTypeCode;
                        // A missing promotionTypeCode sends the user to the home tab instead of a
                        // promotion page.
                        if (promotionType == null) {
                            MainActivity.startWithFragment((BaseActivity) context,
                                    HomeFragment.class.getName());
                        } else if (promotionType == 0 || promotionType == 2 || promotionType == 3) {
                            // Codes 0, 2 and 3 share the activity route, with the promotionId
                            // appended as activeId; promotionId 7 gives "/#/activity?activeId=7".
                            DeepLinkRouter.openLink((BaseActivity) context,
                                    "/#/activity?activeId=" + item.coupon.promotionId,
                                    "",
                                    3);
                        } else if (promotionType == 1) {
                            // Code 1 uses the limitActivity route with the same activeId query.
                            DeepLinkRouter.openLink((BaseActivity) context,
                                    "/#/limitActivity?activeId=" + item.coupon.promotionId,
                                    "",
                                    3);
                        } else if (promotionType == 4) {
                            // Code 4 uses the newUserActivity route.
                            DeepLinkRouter.openLink((BaseActivity) context,
                                    "/#/newUserActivity?activeId=" + item.coupon.promotionId,
                                    "",
                                    3);
                        } else {
                            // Any code other than 0 to 4 falls back to the home tab.
                            MainActivity.startWithFragment((BaseActivity) context, HomeFragment.class.getName());
                        }
                    } else {
                        // Any other coupon type, including a null type, also opens the home tab.
                        MainActivity.startWithFragment((BaseActivity) context, HomeFragment.class.getName());
                    }
                }
            });

            // The listener captures this row's holder, so it always changes this row's views, but
            // the decision to expand or collapse comes from the shared expanded flag.
            finalHolder.expandText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If row A was just expanded, a tap on row B takes the collapse branch and
                    // hides B's description.
                    if (!expanded) {
                        expanded = true;
                        finalHolder.descriptionText.setVisibility(View.VISIBLE);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_voucher_shrink);
                        // setCompoundDrawables draws nothing without bounds, so they are set here
                        // from the drawable's minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        finalHolder.expandText.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        expanded = false;
                        finalHolder.descriptionText.setVisibility(View.GONE);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_voucher_expand);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        finalHolder.expandText.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            });

        } else {
            // The hidden row still keeps its position in the list; it is made visible again when
            // it is reused for an item with a coupon.
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views in the row's tag so a recycled row skips findViewById.
     */
    static final class ViewHolder {
        TextView amountText;
        TextView typeText;
        TextView shopText;
        TextView titleText;
        TextView validTimeText;
        TextView sourceText;
        ImageView unusedIcon;
        ImageView usedIcon;
        TextView expiringTag;
        TextView descriptionText;
        TextView expandText;
        TextView promptText;
    }
}
