/*
 * Binds the five TextViews of a ScanOrderItemAdapter row by id, failing with the given field name
 * if one is missing. unbind nulls them all and may be called once.
 */
package com.torlador.kuaima.feature;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class ScanOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanOrderItemAdapter.ViewHolder target;

  @UiThread
  public ScanOrderItemAdapter$ViewHolder_ViewBinding(ScanOrderItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_status_uncheck = Utils.findRequiredViewAsType(source, R.id.tv_status_uncheck, "field 'tv_status_uncheck'", TextView.class);
    target.tv_status_checked = Utils.findRequiredViewAsType(source, R.id.tv_status_checked, "field 'tv_status_checked'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanOrderItemAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_name = null;
    target.tv_quantity = null;
    target.tv_total_price = null;
    target.tv_status_uncheck = null;
    target.tv_status_checked = null;
  }
}
