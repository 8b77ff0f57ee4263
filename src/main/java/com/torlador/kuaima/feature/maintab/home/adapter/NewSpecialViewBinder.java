/*
 * Renders a home-feed card for a new-user promotion: a title block, a horizontal list of the first
 * promotion's products, and an optional strip of discount coupons with a button to claim them.
 * onCreateViewHolder records the hosting activity, and onBindViewHolder hands each
 * PromotionCollection to bindData. Coupon data arrives separately through setDiscountCouponData,
 * so it must be set before a bind for the strip to appear. Claiming goes through
 * getDiscountCoupon(ids, holder), whose success marks every coupon as held via upDataCouponCounts.
 * The no-argument getDiscountCoupon reloads the first coupon page into the same adapter and info
 * object.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.DualResultCallback;
import callback.ResultCallback;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.DiscountCouponBean;
import com.torlador.kuaima.bean.DiscountCouponCount;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.NewSpecialCouponInfo;
import com.torlador.kuaima.bean.PromotionCollection;
import com.torlador.kuaima.bean.PromotionModel;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.mine.adapter.NewSpecialDiscountCouponAdapter;

import api.member.MemberRepository;

import app.core.AppSettings;
import app.core.CrmTracker;

import com.dravador.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class NewSpecialViewBinder extends ItemViewBinder<PromotionCollection, NewSpecialViewBinder.ViewHolder> {

    /**
     * Taken from the inflated view's context in onCreateViewHolder, so it is the host of the most
     * recently created holder; used for navigation, tracking, toasts and both adapters.
     */
    public BaseActivity activity;

    /**
     * Coupon list plus per-coupon received counts; null or empty coupons hide the coupon strip and
     * make isAllGet report true.
     */
    private NewSpecialCouponInfo newSpecialCouponInfo;
    /**
     * Recreated on each bind that shows coupons; upDataCouponCounts and the no-argument
     * getDiscountCoupon update it, so they need a prior bind that showed the strip.
     */
    private NewSpecialDiscountCouponAdapter newSpecialDiscountCouponAdapter;

    /**
     * Reused buffer for the all-received counts built by upDataCouponCounts; after that call
     * newSpecialCouponInfo.counts refers to this same list.
     */
    public List<DiscountCouponCount> hasGetCounts = new ArrayList<>();

    private String promotionId;


    /**
     * Fills the holder from one collection; an empty title or subtitle leaves the previous text in
     * place, and only the first promotion in the list is shown.
     */
    private void bindData(ViewHolder viewHolder, PromotionCollection data) {
        if (data == null) return;
        if (!TextUtils.isEmpty(data.title)) {
            viewHolder.tvTitle.setText(data.title);
        }
        if (!TextUtils.isEmpty(data.subtitle)) {
            viewHolder.tvCenterTitle.setText(data.subtitle);
        }
        if (data.promotions != null && data.promotions.size() > 0) {
            PromotionModel promotionModel = data.promotions.get(0);
            promotionId = promotionModel.id;
            // The more link and the product adapter's callback both record the same conversion
            // event and open the same web page, keyed by the promotion id.
            viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrmTracker.trackConversion(activity, 3, 31);
                    String url = AppSettings.getWebUrl() + "/#/newUserActivity?activeId=" + promotionModel.id;
                    JumpWebViewActivity.start(activity, promotionModel.name, url, false, 3);
                }
            });

            NewSpecialAdapter newSpecialAdapter;
            // The product adapter is created once per holder and then cleared and refilled on
            // later binds, so a recycled holder keeps its layout manager and adapter.
            if (viewHolder.recyclerView.getAdapter() == null) {
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.recyclerView.setLayoutManager(manager);
                newSpecialAdapter = new NewSpecialAdapter(activity, promotionModel.id);
                viewHolder.recyclerView.setAdapter(newSpecialAdapter);
            } else {
                newSpecialAdapter = (NewSpecialAdapter) viewHolder.recyclerView.getAdapter();
                newSpecialAdapter.clear();
            }
            newSpecialAdapter.addAll(promotionModel.productList, false, promotionModel.recruitNChoseOne);
            newSpecialAdapter.notifyDataSetChanged();
            newSpecialAdapter.setCallBack(new NewSpecialAdapter.CallBack() {
                @Override
                public void openWebView() {
                    CrmTracker.trackConversion(activity, 3, 31);
                    String url = AppSettings.getWebUrl() + "/#/newUserActivity?activeId=" + promotionModel.id;
                    JumpWebViewActivity.start(activity, promotionModel.name, url, false, 3);
                }
            });
        }


        // The coupon strip depends on the separately set coupon info, not on the bound item, and
        // its adapter is rebuilt on every bind from the current coupons and counts.
        if (this.newSpecialCouponInfo != null && this.newSpecialCouponInfo.coupons != null && !this.newSpecialCouponInfo.coupons.isEmpty()) {
            viewHolder.llDiscountCoupon.setVisibility(View.VISIBLE);
            setGetOrNotView(viewHolder);

            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.rvDiscountCoupon.setLayoutManager(manager);
            newSpecialDiscountCouponAdapter = new NewSpecialDiscountCouponAdapter(activity, newSpecialCouponInfo.coupons, newSpecialCouponInfo.counts);
            viewHolder.rvDiscountCoupon.setAdapter(newSpecialDiscountCouponAdapter);
            newSpecialDiscountCouponAdapter.notifyDataSetChanged();
        } else {
            viewHolder.llDiscountCoupon.setVisibility(View.GONE);
        }

        // Attached on every bind, even when the strip is hidden; with no coupons, a click only
        // opens login for a logged-out user.
        viewHolder.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MyApplication.isLoggedIn()) {
                    PreLoginActivity.startForResult(activity, false);
                }
                if (newSpecialCouponInfo != null && newSpecialCouponInfo.coupons != null && !newSpecialCouponInfo.coupons.isEmpty()) {
                    // collect the ids of all coupons not yet received, comma separated
                    StringBuilder stringBuilder = new StringBuilder();
                    // Example: for coupons a, b, c where b is already received, the loop builds
                    // "a,c", which is passed to getDiscountCoupon.
                    for (int i = 0; i < newSpecialCouponInfo.coupons.size(); i++) {
                        if (!isHasGet(newSpecialCouponInfo.counts, newSpecialCouponInfo.coupons.get(i).id)) {
                            if (i == newSpecialCouponInfo.coupons.size() - 1) {
                                stringBuilder.append(newSpecialCouponInfo.coupons.get(i).id);
                            } else {
                                stringBuilder.append(newSpecialCouponInfo.coupons.get(i).id + ",");
                            }
                        }
                    }
                    getDiscountCoupon(stringBuilder.toString(), viewHolder);
                }
            }
        });
    }

    /**
     * Shows exactly one of the received label and the claim button, depending on isAllGet.
     */
    private void setGetOrNotView(ViewHolder viewHolder) {
        if (isAllGet(newSpecialCouponInfo)) {
            viewHolder.tvAlreadyGet.setVisibility(View.VISIBLE);
            viewHolder.tvGet.setVisibility(View.GONE);
        } else {
            viewHolder.tvAlreadyGet.setVisibility(View.GONE);
            viewHolder.tvGet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after a successful claim. It replaces the counts with one entry of "1" per coupon id,
     * so isHasGet then finds every coupon and isAllGet returns true, and it pushes the new counts
     * to the coupon adapter.
     */
    private void upDataCouponCounts() {
        if (newSpecialCouponInfo != null && newSpecialCouponInfo.coupons != null && !newSpecialCouponInfo.coupons.isEmpty()) {
            if (hasGetCounts != null && !hasGetCounts.isEmpty()) {
                hasGetCounts.clear();
            }
            for (int i = 0; i < newSpecialCouponInfo.coupons.size(); i++) {
                DiscountCouponCount discountCouponCount = new DiscountCouponCount("1", newSpecialCouponInfo.coupons.get(i).id);
                hasGetCounts.add(discountCouponCount);
            }
            newSpecialCouponInfo.counts = hasGetCounts;
            newSpecialDiscountCouponAdapter.setData(newSpecialCouponInfo.coupons, newSpecialCouponInfo.counts);
        }
    }

    /**
     * 领取优惠券
     */
    public void getDiscountCoupon(String ids, ViewHolder viewHolder) {
        // Submits the comma-separated ids. On success the claim button swaps to the received label
        // and all coupons are marked held; on failure the server message is shown as a toast and
        // the views stay as they were.
        MemberRepository.Companion.getInstance().submitById(ids, activity, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean object) {
                viewHolder.tvAlreadyGet.setVisibility(View.VISIBLE);
                viewHolder.tvGet.setVisibility(View.GONE);
                upDataCouponCounts();
            }

            @Override
            public void fail(Integer err_code, String err_msg) {
                ToastUtils.showToast(activity, err_msg);
            }
        });
    }


    /**
     * Returns true when isHasGet finds every coupon received; a null info or an empty coupon list
     * also returns true, and the first unreceived coupon returns false at once.
     */
    public boolean isAllGet(NewSpecialCouponInfo newSpecialCouponInfo) {
        if (newSpecialCouponInfo != null && newSpecialCouponInfo.coupons != null && !newSpecialCouponInfo.coupons.isEmpty()) {
            for (int i = 0; i < newSpecialCouponInfo.coupons.size(); i++) {
                if (!isHasGet(newSpecialCouponInfo.counts, newSpecialCouponInfo.coupons.get(i).id)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Looks for an entry with this id whose couponCodes parses to a positive number. Null or empty
     * counts return false, a non-numeric value throws NumberFormatException, and with duplicate
     * ids any positive entry is enough.
     */
    public boolean isHasGet(List<DiscountCouponCount> counts, String id) {
        if (counts != null && !counts.isEmpty()) {
            for (int i = 0; i < counts.size(); i++) {
                if (counts.get(i).getId().equals(id)) {
                    if (Integer.parseInt(counts.get(i).getCouponCodes()) > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Stores the coupon info used by the next bind; views already bound are not refreshed.
     */
    public void setDiscountCouponData(NewSpecialCouponInfo newSpecialCouponInfo) {
        this.newSpecialCouponInfo = newSpecialCouponInfo;
    }

    /**
     * 获取优惠券
     */
    public void getDiscountCoupon() {
        // Loads page 1 of coupons. An empty page leaves the adapter and info untouched; otherwise
        // both get the new coupons and counts, and counts becomes null when extData is missing or
        // has none. Failures are ignored.
        MemberRepository.Companion.getInstance().fetchDiscountCouponPage(1, activity, new DualResultCallback<DiscountCouponBean, ExtData>() {
            @Override
            public void success(DiscountCouponBean bean, ExtData extData) {
                if (bean != null && !bean.getContent().isEmpty()) {
                    newSpecialDiscountCouponAdapter.clearData();
                    newSpecialDiscountCouponAdapter.setData(bean.getContent(), (extData != null && !extData.counts.isEmpty()) ? extData.counts : null);
                    newSpecialCouponInfo.coupons = bean.getContent();
                    newSpecialCouponInfo.counts = (extData != null && !extData.counts.isEmpty()) ? extData.counts : null;
                }
            }

            @Override
            public void fail(Integer err_code, String err_msg) {

            }
        });
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PromotionCollection item) {
        bindData(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View v = layoutInflater.inflate(R.layout.view_new_special, viewGroup, false);
        // Overwritten on every inflation, so all holders share the latest host activity; the cast
        // requires that host to be a BaseActivity.
        activity = (BaseActivity) v.getContext();
        return new ViewHolder(v);
    }


    /**
     * Holds the card's views; ButterKnife.bind fills the annotated fields from the layout in the
     * constructor, and they stay set until the matching unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.llDiscountCoupon)
        LinearLayout llDiscountCoupon;
        @BindView(R.id.rvDiscountCoupon)
        RecyclerView rvDiscountCoupon;
        @BindView(R.id.tvGet)
        TextView tvGet;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCenterTitle)
        TextView tvCenterTitle;
        @BindView(R.id.tvAlreadyGet)
        TextView tvAlreadyGet;


        ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
