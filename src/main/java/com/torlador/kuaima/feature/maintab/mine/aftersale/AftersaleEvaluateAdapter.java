/*
 * Renders each after-sale record in the list owned by AftersaleFragment. convert first fills the
 * text, the reason or amount row and the item icon strip. It then sets up the rating bars and
 * action button from the record's evaluation flags, and finally makes the item-count text open the
 * goods list. A button click goes to CancelClickListener, which either asks to revoke or submits
 * the three ratings through submitAftersaleAction, and CancelResultCallback then reloads the
 * fragment. The fields orderItemsView, countText and iconsAdapter only ever hold the most recently
 * bound row and are overwritten on every convert call, so bindInfo must run before anything that
 * reads them.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AftersaleEvaluate;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.feature.order.HorizontalIconsListAdapter;

import api.member.MemberRepository;

import com.torlador.kuaima.enums.RefundStatusEnum;

import java.util.List;

import app.util2.StringUtils;

class AftersaleEvaluateAdapter extends SimpleListAdapter<AftersaleEvaluate> {
    /**
     * The owning fragment, used for strings, colours, the loading overlay and its activity; the
     * listener and callback classes reach the fragment through this field.
     */
    final AftersaleFragment fragment;
    /**
     * Row views and icon adapter, reassigned by bindInfo and setupItemList each time a row is
     * bound, so they refer only to the last bound row.
     */
    HorizontalIconsListAdapter iconsAdapter;
    RecyclerView orderItemsView;
    TextView countText;

    AftersaleEvaluateAdapter(AftersaleFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    /**
     * Shows the transparent loading overlay, then sends the record id and the three scores
     * (attitude, timeliness, result, in that order) to the member repository; CancelResultCallback
     * clears the overlay on either outcome.
     */
    final void submitAftersaleAction(int id, int attitude, int timeliness, int result) {
        fragment.tipLayout.showTransparentLoading();
        MemberRepository.Companion.getInstance().submitRating(id, attitude, timeliness, result, fragment.activity, new CancelResultCallback(this));
    }

    /**
     * Picks one of four row states. PENDING with cancel allowed shows a grey cancel button and
     * hides the ratings. PENDING with evaluation allowed shows a black submit button and editable
     * bars reset to zero. PENDING with neither flag, or a status other than PENDING or COMPLETED,
     * hides both. COMPLETED shows the stored scores read-only with no button. Cancel is tested
     * first, so a record with both flags only offers cancel.
     */
    private void bindStatus(AdapterHelper helper, AftersaleEvaluate data) {
        //评价状态
        View score_llay = helper.getView(R.id.score_llay);
        RatingBar propsRatingBar = helper.getView(R.id.rate_bar_props);
        RatingBar processRatingBar = helper.getView(R.id.rate_bar_process);
        RatingBar materiaRatingBar = helper.getView(R.id.rate_bar_materia);
        Button but_statue = helper.getView(R.id.bu_cancel);
        if ("PENDING".equals(data.evaluateStatus)) {
            if (data.allowCancelAftersales) {
                //但是允许撤销售后申请的时候，隐藏评价布局，按钮改为撤销按钮
                but_statue.setVisibility(View.VISIBLE);
                but_statue.setText(fragment.getString(R.string.cancel));
                but_statue.setBackgroundColor(fragment.getResources().getColor(R.color.font_gray));
                score_llay.setVisibility(View.GONE);
            } else {
                if (data.allowAftersalesEvaluate) {//未评价
                    //等待评价
                    but_statue.setVisibility(View.VISIBLE);
                    but_statue.setText(fragment.getString(R.string.submit));
                    but_statue.setBackgroundColor(fragment.getResources().getColor(R.color.black));
                    score_llay.setVisibility(View.VISIBLE);
                    // Rows are recycled, so the bars are reset here; otherwise a reused view would
                    // keep the stars of the record it last showed.
                    propsRatingBar.setRating(0);
                    processRatingBar.setRating(0);
                    materiaRatingBar.setRating(0);  //说明此时允许评分
                    propsRatingBar.setIsIndicator(false);
                    processRatingBar.setIsIndicator(false);
                    materiaRatingBar.setIsIndicator(false);
                } else {//既不允许评价，也不允许撤销
                    //不允许进行评价、撤销操作的视图
                    but_statue.setVisibility(View.GONE);
                    score_llay.setVisibility(View.GONE);
                }
            }
        } else if ("COMPLETED".equals(data.evaluateStatus)) {
            score_llay.setVisibility(View.VISIBLE);
            but_statue.setVisibility(View.GONE);
            //说明已被从服务器评价完毕
            propsRatingBar.setRating(data.evaluateAttitude);
            processRatingBar.setRating(data.evaluateTime);
            materiaRatingBar.setRating(data.evaluateResult);
            propsRatingBar.setIsIndicator(true);
            processRatingBar.setIsIndicator(true);
            materiaRatingBar.setIsIndicator(true);
        } else {
            but_statue.setVisibility(View.GONE);
            score_llay.setVisibility(View.GONE);
        }
        // A fresh all-zero array for each bind collects the user's star picks. The listeners are
        // attached after the setRating calls above, so those resets don't write into this array.
        // The click listener gets the same array and reads it at click time.
        final int[] rate = new int[3];
        bindRatingListeners(propsRatingBar, processRatingBar, materiaRatingBar, rate);
        bindButton(data, but_statue, rate);
    }

    /**
     * Gives the current row's RecyclerView a new horizontal layout manager and icon adapter;
     * bindOrderItems fills iconsAdapter, so this must run before it.
     */
    private void setupItemList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderItemsView.setLayoutManager(layoutManager);
        iconsAdapter = new HorizontalIconsListAdapter(fragment.activity);
        orderItemsView.setAdapter(iconsAdapter);
    }

    /**
     * A failed refund shows only the audit opinion, and a completed one shows only the amount,
     * floored by formatFloorDecimal into the transaction-amount string. Every other status hides
     * both rows. The method also stores the icon list and count views in the shared fields that
     * bindOrderItems and convert use next.
     */
    private void bindInfo(AdapterHelper helper, AftersaleEvaluate evaluate) {
        helper.setText(R.id.tv_no, evaluate.sn);
        helper.setText(R.id.tv_apply_date, evaluate.createdDate);
        helper.setText(R.id.tv_product_ids, fragment.joinItemNames(evaluate));
        helper.setText(R.id.tv_type, RefundStatusEnum.getStrByCode(evaluate.status));
        TextView reasonText = helper.getView(R.id.tv_reason);
        LinearLayout reasonLayout = helper.getView(R.id.ll_reason);
        TextView commentText = helper.getView(R.id.tv_comment);
        LinearLayout commentLayout = helper.getView(R.id.ll_comment);

        if (RefundStatusEnum.TYPE_FAILED.code.equals(evaluate.status)) {
            reasonLayout.setVisibility(View.VISIBLE);
            reasonText.setText(evaluate.auditOpinion);
            commentLayout.setVisibility(View.GONE);
        } else if (RefundStatusEnum.TYPE_COMPLETED.code.equals(evaluate.status)) {
            reasonLayout.setVisibility(View.GONE);
            commentLayout.setVisibility(View.VISIBLE);
            commentText.setText(String.format(fragment.getString(R.string.format_transaction_amount), StringUtils.formatFloorDecimal(evaluate.amount)));
        } else {
            reasonLayout.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
        }
        orderItemsView = helper.getView(R.id.rv_icons);
        countText = helper.getView(R.id.tv_number);
        setupItemList();
        bindOrderItems(evaluate.orderItems);
    }

    /**
     * Each listener stores its bar's value cut to an int, so a rating of 3.5 is recorded as 3.
     * Slot 0 is attitude, 1 timeliness and 2 result, the order in which CancelClickListener passes
     * them on.
     */
    private void bindRatingListeners(RatingBar propsRatingBar, RatingBar processRatingBar, RatingBar materiaRatingBar, int[] rate) {
        propsRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rate[0] = (int) rating;
            }
        });
        processRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rate[1] = (int) rating;
            }
        });
        materiaRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rate[2] = (int) rating;
            }
        });
    }

    private void bindOrderItems(List<OrderItem> items) {
        // With no items the method returns before touching the icon adapter or the count text.
        if (items == null || items.isEmpty()) return;
        iconsAdapter.clear();
        // At most four icons are shown, while the count uses the full size: seven items give four
        // icons and 7 placed between the co and piece strings.
        if (items.size() >= 4) {
            iconsAdapter.addAll(items.subList(0, 4));
        } else {
            iconsAdapter.addAll(items);
        }
        iconsAdapter.notifyDataSetChanged();
        countText.setText(fragment.getString(R.string.co) + items.size() + fragment.getString(R.string.piece));
    }

    private void bindButton(AftersaleEvaluate data, Button but_statue, int[] rate) {
        but_statue.setOnClickListener(new CancelClickListener(this, data, rate));
    }

    @Override
    protected void convert(AdapterHelper helper, AftersaleEvaluate data) {
        // Order matters here: bindInfo sets countText, which the last line of this method uses.
        bindInfo(helper, data);
        bindStatus(helper, data);
        countText.setOnClickListener(new GoodsClickListener(this, data));
    }
}
