/*
 * Binds the one text view of a DeliveryTimeAdapter row holder and later releases it. The
 * constructor looks the view up by id in the row's view and stores it in the holder. unbind clears
 * that field and the stored target, so it can succeed only once.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class DeliveryTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryTimeAdapter.ViewHolder target;

  @UiThread
  public DeliveryTimeAdapter$ViewHolder_ViewBinding(DeliveryTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
