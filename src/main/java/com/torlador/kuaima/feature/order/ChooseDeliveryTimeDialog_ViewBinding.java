/*
 * Binds ChooseDeliveryTimeDialog's flexbox and recycler fields to their views in the given root
 * and routes clicks on R.id.btn_confirm to the dialog's onClick; unbind() clears the fields and
 * removes that listener.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;

public class ChooseDeliveryTimeDialog_ViewBinding implements Unbinder {
  private ChooseDeliveryTimeDialog target;

  private View confirmView;

  @UiThread
  public ChooseDeliveryTimeDialog_ViewBinding(final ChooseDeliveryTimeDialog target,
      View source) {
    this.target = target;

    View view;
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.rvDelivery = Utils.findRequiredViewAsType(source, R.id.rvDelivery, "field 'rvDelivery'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    // Kept so unbind can detach the click listener later.
    confirmView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick, in addition
    // to the dialog's own AntiShakeUtil check.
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
    ChooseDeliveryTimeDialog target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.rvDelivery = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
