/*
 * Finds the activity's views in source and assigns tvBalance, tvBill and btn_recharge. Clicks on
 * four views go to the activity's onClick(View), and those four views are kept here so unbind can
 * remove their listeners. unbind clears all of this once and throws on a second call.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

/**
 * Binds the views BalanceActivity annotates with @BindView and its @OnClick handler.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * cl_arrears and cl_after_sale_order are bound for clicks only, with no activity field, so these
   * fields are their only references.
   */
  private View viewTv_bill;
  private View viewCl_arrears;
  private View viewCl_after_sale_order;
  private View viewBtn_recharge;

  /**
   * A missing id or a wrong view type throws, and the quoted description names what was being
   * bound.
   */
  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The same view becomes tvBill and a click source, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onClick'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    viewTv_bill = view;
    // Each listener hands the clicked view to onClick, which must tell the four sources apart.
    // Debouncing ignores clicks on any debounced view until its posted re-enable step runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
    target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    viewBtn_recharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_arrears, "method 'onClick'");
    viewCl_arrears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_after_sale_order, "method 'onClick'");
    viewCl_after_sale_order = view;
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
    BalanceActivity target = this.target;
    // Nulling target first makes any later call land on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvBill = null;
    target.btn_recharge = null;

    viewTv_bill.setOnClickListener(null);
    viewTv_bill = null;

    viewCl_arrears.setOnClickListener(null);
    viewCl_arrears = null;

    viewCl_after_sale_order.setOnClickListener(null);
    viewCl_after_sale_order = null;

    viewBtn_recharge.setOnClickListener(null);
    viewBtn_recharge = null;
  }
}
