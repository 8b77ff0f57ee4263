/*
 * Binds the four views of one order log row into a ViewHolder's fields and clears them again in
 * unbind, which may run only once.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class OrderLogAdapter$ViewHolder_ViewBinding implements Unbinder{
  private OrderLogAdapter.ViewHolder target;

  @UiThread
  public OrderLogAdapter$ViewHolder_ViewBinding(OrderLogAdapter.ViewHolder target, View view) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has the wrong type.
    target.tv_log_name = Utils.findRequiredViewAsType(view, R.id.tv_log_name, "field 'tv_log_name'", TextView.class);
    target.tv_log_info = Utils.findRequiredViewAsType(view, R.id.tv_log_info, "field 'tv_log_info'", TextView.class);
    target.tv_log_time = Utils.findRequiredViewAsType(view, R.id.tv_log_time, "field 'tv_log_time'", TextView.class);
    target.iv_checkpic = Utils.findRequiredViewAsType(view, R.id.iv_checkpic, "field 'iv_checkpic'", ImageView.class);
  }

  /**
   * Marked CallSuper, so any overriding subclass has to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderLogAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_log_name = null;
    target.tv_log_info = null;
    target.tv_log_time = null;
    target.iv_checkpic = null;
  }
}
