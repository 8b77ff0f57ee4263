/*
 * Connects the activity's five view fields to views found by id in the given source view, and
 * clears them again on unbind. The activity keeps the Unbinder from ButterKnife.bind and calls
 * unbind in onDestroy.
 */
package com.torlador.kuaima.feature;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.google.android.material.tabs.TabLayout;

public class ScanVerifyOrderActivity_ViewBinding implements Unbinder {
  private ScanVerifyOrderActivity target;

  @UiThread
  public ScanVerifyOrderActivity_ViewBinding(ScanVerifyOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", TabLayout.class);
    target.rv_orderitems = Utils.findRequiredViewAsType(source, R.id.rv_orderitems, "field 'rv_orderitems'", RecyclerView.class);
    target.btn_confirm_receipt = Utils.findRequiredViewAsType(source, R.id.btn_confirm_receipt, "field 'btn_confirm_receipt'", Button.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanVerifyOrderActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tableLayout = null;
    target.rv_orderitems = null;
    target.btn_confirm_receipt = null;
    target.tvStatus = null;
  }
}
