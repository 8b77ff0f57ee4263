/*
 * Wires VerifyCodeActivity's four view fields from their ids in the source view, and nulls them
 * again on unbind. ButterKnife's findRequiredViewAsType fails at bind time if a view is missing or
 * has the wrong type.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.CodeView;
import com.torlador.kuaima.widget.VerificationCode.VerificationCodeInputView;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.cv_retrieve_captcha = Utils.findRequiredViewAsType(source, R.id.cv_retrieve_captcha, "field 'cv_retrieve_captcha'", CodeView.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", VerificationCodeInputView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", com.dravador.widget.TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.cv_retrieve_captcha = null;
    target.et_verify = null;
    target.tipLayout = null;
  }
}
