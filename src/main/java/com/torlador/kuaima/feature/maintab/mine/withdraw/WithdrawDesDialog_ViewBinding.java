/*
 * Binds WithdrawDesDialog's content text view by id on construction, failing if the layout lacks
 * it. unbind clears that field once and throws if it is called again.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class WithdrawDesDialog_ViewBinding implements Unbinder {
  private WithdrawDesDialog target;

  @UiThread
  public WithdrawDesDialog_ViewBinding(WithdrawDesDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
