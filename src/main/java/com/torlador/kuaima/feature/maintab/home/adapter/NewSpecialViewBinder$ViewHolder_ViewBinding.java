/*
 * Connects a NewSpecialViewBinder.ViewHolder to its inflated layout. The constructor looks up
 * eight child views by resource id in the given root and stores each one in the matching holder
 * field, and unbind releases them all. The holder's own constructor starts this class through
 * ButterKnife.bind, so construction must finish before any field is read, and unbind may run only
 * once.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewSpecialViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private NewSpecialViewBinder.ViewHolder target;

  @UiThread
  public NewSpecialViewBinder$ViewHolder_ViewBinding(NewSpecialViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or of another type,
    // so a layout without one of these ids cannot build a holder.
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131231678, "field 'tvTitle'", TextView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, 2131231601, "field 'tvCenterTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, 2131231643, "field 'tvMore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131231426, "field 'recyclerView'", RecyclerView.class);
    target.llDiscountCoupon = Utils.findRequiredViewAsType(source, 2131231153, "field 'llDiscountCoupon'", LinearLayout.class);
    target.tvGet = Utils.findRequiredViewAsType(source, 2131231627, "field 'tvGet'", TextView.class);
    target.tvAlreadyGet = Utils.findRequiredViewAsType(source, 2131231592, "field 'tvAlreadyGet'", TextView.class);
    target.rvDiscountCoupon = Utils.findRequiredViewAsType(source, 2131231429, "field 'rvDiscountCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSpecialViewBinder.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCenterTitle = null;
    target.tvMore = null;
    target.recyclerView = null;
    target.llDiscountCoupon = null;
    target.tvGet = null;
    target.tvAlreadyGet = null;
    target.rvDiscountCoupon = null;
  }
}
