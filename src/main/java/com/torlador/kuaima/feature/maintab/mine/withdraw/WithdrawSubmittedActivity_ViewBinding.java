/*
 * Looks up tvBack by id in the given view, casts it to TextView and stores it in the activity.
 * unbind nulls it again.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class WithdrawSubmittedActivity_ViewBinding implements Unbinder {
  private WithdrawSubmittedActivity target;

  @UiThread
  public WithdrawSubmittedActivity_ViewBinding(WithdrawSubmittedActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSubmittedActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
  }
}
