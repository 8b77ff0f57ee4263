/*
 * Connects SubmitOrderActivity's view fields and its onClick handler to the views inside one
 * inflated layout, and later undoes that connection. The constructor looks up each required view
 * under source, casts it to the field's type and stores it on the activity. Views that take clicks
 * also get a DebouncingOnClickListener forwarding to onClick, and they are kept in the
 * view-prefixed fields so those listeners can be removed later. unbind may run once after
 * construction: it detaches each listener and nulls every field it set. A view that is missing
 * from the layout or has the wrong type fails in the constructor.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;
import com.dravador.widget.TipLayout;

/**
 * 提交订单
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SubmitOrderActivity target;

    /**
     * Each of these holds a clickable view only so unbind can remove the listener attached in the
     * constructor; they are read nowhere else.
     */
    private View view2131231200;//配送方式

    private View view2131230858;//提交订单

    private View view2131231801;

    private View view2131231213;//订单备注

    private View view2131231202;//期望送达时间

    private View view2131231730;//保温箱

    private View view2131231160;//拖欠

    private View view2131231194;//优惠券

    /**
     * Must run on the UI thread. The anonymous listeners capture the constructor's target
     * parameter, not this field, so they keep reaching the activity even after unbind nulls
     * this.target; that is why unbind also detaches every listener.
     */
    @UiThread
    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType combines the lookup and the cast; the quoted string only
        // describes the field in the exception raised when the view is absent or has another type.
        this.target.rv_goodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rv_goodsList'", RecyclerView.class);

        // A clickable view is fetched once as a plain View and then cast for the field, so the
        // same reference is both stored on the activity and kept here for unbind.
        View deliveryView = Utils.findRequiredView(source, R.id.ll_delivery, "field 'll_delivery' and method 'onClick'");

        target.ll_delivery = Utils.castView(deliveryView, R.id.ll_delivery, "field 'll_delivery'", LinearLayout.class);
        view2131231200 = deliveryView;
        // DebouncingOnClickListener ignores taps that arrive before its re-enable step runs on the
        // main thread, so a fast double tap reaches onClick once. Every listener here forwards to
        // the same onClick, which must tell the views apart by their id.
        deliveryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View submitView = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
        // A fast double tap on the submit button also yields only one onClick call through the
        // debouncing listener.
        target.btnSubmit = Utils.castView(submitView, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view2131230858 = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_name_phone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'll_name_phone'", LinearLayout.class);
        target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tvConsignee, "field 'tvConsignee'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.tv_goods_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_totalmoney, "field 'tv_goods_totalmoney'", TextView.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
        // The description names the field tvGoodsTypes while the id is tv_goodsTypes; the field
        // name must match the activity, and the id must match the layout.
        View goodsTypesView = Utils.findRequiredView(source, R.id.tv_goodsTypes, "field 'tvGoodsTypes' and method 'onClick'");
        target.tvGoodsTypes = Utils.castView(goodsTypesView, R.id.tv_goodsTypes, "field 'tvGoodsTypes'", TextView.class);
        view2131231801 = goodsTypesView;
        goodsTypesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_coupon_count = Utils.findRequiredViewAsType(source, R.id.iv_coupon_count, "field 'iv_coupon_count'", ImageView.class);
        target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_couponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_couponDiscount, "field 'tv_couponDiscount'", TextView.class);
        target.tv_promotionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_promotionDiscount, "field 'tv_promotionDiscount'", TextView.class);

        target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);

        View deliveryTimeView = Utils.findRequiredView(source, R.id.ll_deliverytime, "field 'll_deliverytime' and method 'onClick'");
        target.ll_deliverytime = Utils.castView(deliveryTimeView, R.id.ll_deliverytime, "field 'll_deliverytime'", LinearLayout.class);
        view2131231202 = deliveryTimeView;
        deliveryTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // line_deliverytime is stored as a plain View with no cast, so any view type in the layout
        // is accepted for it.
        target.line_deliverytime = Utils.findRequiredView(source, R.id.line_deliverytime, "field 'line_deliverytime'");
        target.tv_deliverytime = Utils.findRequiredViewAsType(source, R.id.tv_deliverytime, "field 'tv_deliverytime'", TextView.class);
        target.llOrderStart = Utils.findRequiredViewAsType(source, R.id.ll_order_start, "field 'llOrderStart'", LinearLayout.class);
        target.tv_order_start_price = Utils.findRequiredViewAsType(source, R.id.tv_order_start_price, "field 'tv_order_start_price'", TextView.class);
        target.tv_submit_price = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tv_submit_price'", TextView.class);
        View memoView = Utils.findRequiredView(source, R.id.ll_memo, "field 'll_memo' and method 'onClick'");
        target.ll_memo = Utils.castView(memoView, R.id.ll_memo, "field 'll_memo'", LinearLayout.class);
        view2131231213 = memoView;
        memoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_choose_memo = Utils.findRequiredViewAsType(source, R.id.tv_choose_memo, "field 'tv_choose_memo'", TextView.class);
        target.tv_ellipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis, "field 'tv_ellipsis'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.ll_cooler_box = Utils.findRequiredViewAsType(source, R.id.ll_cooler_box, "field 'll_cooler_box'", LinearLayout.class);
        View coolerBoxView = Utils.findRequiredView(source, R.id.tv_choose_coolerbox, "field 'tv_choose_coolerbox' and method 'onClick'");
        target.tv_choose_coolerbox = Utils.castView(coolerBoxView, R.id.tv_choose_coolerbox, "field 'tv_choose_coolerbox'", TextView.class);
        view2131231730 = coolerBoxView;
        coolerBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_balance_quota = Utils.findRequiredViewAsType(source, R.id.tv_balance_quota, "field 'tv_balance_quota'", TextView.class);
        target.tv_cash_quota = Utils.findRequiredViewAsType(source, R.id.tv_cash_quota, "field 'tv_cash_quota'", TextView.class);
        target.switch_balance = Utils.findRequiredViewAsType(source, R.id.switch_balance, "field 'switch_balance'", Switch.class);
        target.switch_cash_back = Utils.findRequiredViewAsType(source, R.id.switch_cash_back, "field 'switch_cash_back'", Switch.class);
        // Views wired this way are both stored fields and click sources, so removing one from the
        // layout makes the whole constructor fail, not just its click.
        View pastDebtView = Utils.findRequiredView(source, R.id.llPastDebt, "field 'llPastDebt' and method 'onClick'");
        target.llPastDebt = Utils.castView(pastDebtView, R.id.llPastDebt, "field 'llPastDebt'", LinearLayout.class);
        view2131231160 = pastDebtView;
        pastDebtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPastDebt = Utils.findRequiredViewAsType(source, R.id.tv_past_debt, "field 'tvPastDebt'", TextView.class);
        target.switch_arrears = Utils.findRequiredViewAsType(source, R.id.switch_arrears, "field 'switch_arrears'", Switch.class);
        View couponView = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
        target.ll_coupon = Utils.castView(couponView, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        view2131231194 = couponView;
        couponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain lookups like these only fill fields and attach no listener, so unbind only nulls
        // them.
        target.rl_abc_pay = Utils.findRequiredViewAsType(source, R.id.rl_abc_pay, "field 'rl_abc_pay'", RelativeLayout.class);
        target.switch_abc = Utils.findRequiredViewAsType(source, R.id.switch_abc, "field 'switch_abc'", Switch.class);
        target.tvAbcDiscounts = Utils.findRequiredViewAsType(source, R.id.tvAbcDiscounts, "field 'tvAbcDiscounts'", TextView.class);
        target.tv_freshAmount = Utils.findRequiredViewAsType(source, R.id.tv_freshAmount, "field 'tv_freshAmount'", TextView.class);

        // views bound only to the click handler
        view2131231057 = Utils.findRequiredView(source, 2131231057, "method 'onClick'");
        // These three views get no field on the activity; their only reference is the
        // view-prefixed field here, which unbind uses to detach the listener. The literal ids must
        // name views inside source, or the lookup throws.
        view2131231057.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231690 = Utils.findRequiredView(source, 2131231690, "method 'onClick'");
        view2131231690.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231226 = Utils.findRequiredView(source, 2131231226, "method 'onClick'");
        view2131231226.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Declared after the constructor but still ordinary instance fields; they are set in the
     * constructor and cleared in unbind.
     */
    private View view2131231690;
    private View view2131231226;

    private View view2131231057;

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first so it can be cleared before the activity's fields
        // are reset.
        SubmitOrderActivity target = this.target;
        // A second call finds null and throws, so each binding must be paired with exactly one
        // unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on the activity's view fields read as null, so any activity code that runs
        // after unbind must not touch them.
        target.rv_goodsList = null;
        target.ll_delivery = null;
        target.btnSubmit = null;
        target.ll_name_phone = null;
        target.tvConsignee = null;
        target.tvPhone = null;
        target.tvAddr = null;
        target.tipLayout = null;
        target.tv_goods_totalmoney = null;
        target.tvDeposit = null;
        target.tvGoodsTypes = null;

        target.iv_coupon_count = null;
        target.tv_coupon_count = null;
        target.tv_coupon = null;
        target.tv_couponDiscount = null;
        target.tv_promotionDiscount = null;
        target.flexboxLayout = null;

        target.ll_deliverytime = null;
        target.line_deliverytime = null;
        target.tv_deliverytime = null;
        target.llOrderStart = null;
        target.tv_order_start_price = null;
        target.tv_submit_price = null;
        target.ll_memo = null;
        target.tv_choose_memo = null;
        target.tv_ellipsis = null;
        target.tvRemark = null;

        target.ll_cooler_box = null;
        target.tv_choose_coolerbox = null;

        target.tv_pay_type = null;
        target.tv_balance_quota = null;
        target.tv_cash_quota = null;
        target.switch_balance = null;
        target.switch_cash_back = null;

        target.llPastDebt = null;
        target.tvPastDebt = null;
        target.switch_arrears = null;

        target.ll_coupon = null;

        target.rl_abc_pay = null;
        target.switch_abc = null;
        target.tvAbcDiscounts = null;
        target.tv_freshAmount = null;

        // Detaching each listener before dropping the reference breaks the link from the views
        // back to the activity that the constructor's listeners captured.
        view2131231057.setOnClickListener(null);
        view2131231057 = null;

        view2131231690.setOnClickListener(null);
        view2131231690 = null;
        view2131231226.setOnClickListener(null);
        view2131231226 = null;

        view2131231200.setOnClickListener(null);
        view2131231200 = null;
        view2131230858.setOnClickListener(null);
        view2131230858 = null;
        view2131231801.setOnClickListener(null);
        view2131231801 = null;
        view2131231213.setOnClickListener(null);
        view2131231213 = null;
        view2131231202.setOnClickListener(null);
        view2131231202 = null;
        view2131231730.setOnClickListener(null);
        view2131231730 = null;
        view2131231160.setOnClickListener(null);
        view2131231160 = null;
        view2131231194.setOnClickListener(null);
        view2131231194 = null;
    }
}
