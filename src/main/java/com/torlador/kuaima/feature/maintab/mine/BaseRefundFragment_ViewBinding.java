/*
 * Butter Knife binding for BaseRefundFragment. It looks up tip_layout under the source view, fails
 * if it is missing, and unbind clears it once.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.dravador.widget.TipLayout;

public class BaseRefundFragment_ViewBinding implements Unbinder {
  private BaseRefundFragment target;

  @UiThread
  public BaseRefundFragment_ViewBinding(BaseRefundFragment target, View source) {
    this.target = target;

    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefundFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipLayout = null;
  }
}
