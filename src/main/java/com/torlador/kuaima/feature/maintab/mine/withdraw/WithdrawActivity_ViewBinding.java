/*
 * Connects WithdrawActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on the select-all box, the withdraw button
 * and the rules label to the activity's onClick. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Clickable views kept only so that unbind can detach their listeners.
   */
  private View cbAllClickView;
  private View withdrawButtonView;
  private View rulesClickView;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent, so every id
    // bound here must exist in the activity's layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_credit, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllClickView = view;
    // DebouncingOnClickListener ignores a click arriving too soon after another, which keeps a
    // quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
    withdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_pri = Utils.findRequiredViewAsType(source, R.id.tv_pri, "field 'tv_pri'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.fl_tip = Utils.findRequiredViewAsType(source, R.id.fl_tip, "field 'fl_tip'", FrameLayout.class);
    target.tv_amount_withdraw_today = Utils.findRequiredViewAsType(source, R.id.tv_amount_withdraw_today, "field 'tv_amount_withdraw_today'", TextView.class);
    target.tv_amount_available_today = Utils.findRequiredViewAsType(source, R.id.tv_amount_available_today, "field 'tv_amount_available_today'", TextView.class);
    target.tv_single_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_single_withdraw, "field 'tv_single_withdraw'", TextView.class);
    target.tv_single_max_amount = Utils.findRequiredViewAsType(source, R.id.tv_single_max_amount, "field 'tv_single_max_amount'", TextView.class);
    // The rules label has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    rulesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity bindingTarget = target;
    // Clearing target first makes a second unbind throw instead of touching a released activity.
    if (bindingTarget == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bindingTarget.listView = null;
    bindingTarget.cbAll = null;
    bindingTarget.btn_withdraw = null;
    bindingTarget.tv_pri = null;
    bindingTarget.tv_tip = null;
    bindingTarget.fl_tip = null;
    bindingTarget.tv_amount_withdraw_today = null;
    bindingTarget.tv_amount_available_today = null;
    bindingTarget.tv_single_withdraw = null;
    bindingTarget.tv_single_max_amount = null;

    // The listeners reference the activity, so removing them drops the views' hold on it.
    cbAllClickView.setOnClickListener(null);
    cbAllClickView = null;
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;
    rulesClickView.setOnClickListener(null);
    rulesClickView = null;
  }
}
