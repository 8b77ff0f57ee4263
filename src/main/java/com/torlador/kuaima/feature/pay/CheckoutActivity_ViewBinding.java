/*
 * Shows a CheckoutActivity's layout to the activity through ButterKnife. The constructor looks up
 * each required view under source and stores fourteen of them in the activity's fields. It also
 * attaches a debouncing click listener to four views, and all four forward to the single
 * target.onClick. Those four clickable views are also kept in this binder's own fields so that
 * unbind can detach their listeners. unbind may run at most once after construction; it clears the
 * activity's fields, removes the listeners and drops its own references.
 */
package com.torlador.kuaima.feature.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.NestedListView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private CheckoutActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.tv_arrears_notice.
   */
  private View arrearsNoticeView;

  private View arrearsLayoutView;

  private View payButtonView;

  private View addAddressLayoutView;

  @UiThread
  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // source, so a layout without this view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_arrears_notice, "field 'tv_arrears_notice' and method 'onClick'");
    target.tv_arrears_notice = Utils.castView(view, R.id.tv_arrears_notice, "field 'tv_arrears_notice'", TextView.class);
    arrearsNoticeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap calls onClick once. All four listeners share onClick, which has to tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrears, "field 'll_arrears' and method 'onClick'");
    target.ll_arrears = Utils.castView(view, R.id.ll_arrears, "field 'll_arrears'", LinearLayout.class);
    arrearsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_patch_amount = Utils.findRequiredViewAsType(source, R.id.tv_patch_amount, "field 'tv_patch_amount'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.rl_balance_pay = Utils.findRequiredViewAsType(source, R.id.rl_balance_pay, "field 'rl_balance_pay'", RelativeLayout.class);
    target.tv_available_balance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tv_available_balance'", TextView.class);
    target.tv_balance_offset = Utils.findRequiredViewAsType(source, R.id.tv_balance_offset, "field 'tv_balance_offset'", TextView.class);
    target.switch_balance = Utils.findRequiredViewAsType(source, R.id.switch_balance, "field 'switch_balance'", Switch.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestedListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvPromotionDetail = Utils.findRequiredViewAsType(source, R.id.tv_promotion_detail, "field 'tvPromotionDetail'", TextView.class);
    // The pay button and the add-address layout get no activity field; only their listeners are
    // bound, and they are reached through this binder's own fields.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_adress_layout, "method 'onClick'");
    addAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutActivity target = this.target;
    // A second call to unbind throws here instead of running on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so the check above trips on any later call.
    this.target = null;

    target.tv_arrears_notice = null;
    target.ll_arrears = null;
    target.tv_patch_amount = null;
    target.tv_amount = null;
    target.rl_balance_pay = null;
    target.tv_available_balance = null;
    target.tv_balance_offset = null;
    target.switch_balance = null;
    target.tv_pay_amount = null;
    target.listView = null;
    target.tipLayout = null;
    target.tvRebate = null;
    target.space = null;
    target.tvPromotionDetail = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    arrearsNoticeView.setOnClickListener(null);
    arrearsNoticeView = null;
    arrearsLayoutView.setOnClickListener(null);
    arrearsLayoutView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    addAddressLayoutView.setOnClickListener(null);
    addAddressLayoutView = null;
  }
}
