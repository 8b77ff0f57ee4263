/*
 * Binds SplashActivity's views by id and forwards clicks on six of them to the activity's
 * onClick(View) through debouncing listeners. Two clickable views also fill activity fields. The
 * other four, including the privacy-policy and agreement controls, are held only here so unbind()
 * can clear their listeners. unbind() nulls the five activity fields, detaches all six listeners,
 * and throws if it is called twice.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.TimeTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Binding-side names differ from the ids: viewAdClick holds tr_service_agreement, viewAgree
   * holds tv_enter and viewClose holds tv_cancel.
   */
  private View viewAdv;

  private View viewAdvPass;

  private View viewPrivacyPolicy;

  private View viewAdClick;

  private View viewAgree;

  private View viewClose;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    // The target is kept so unbind() can null its fields, and so the check against a second call
    // has something to clear.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_adv, "field 'ivAdv' and method 'onClick'");
    target.ivAdv = Utils.castView(view, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    viewAdv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adv_pass, "field 'tvAdvPass' and method 'onClick'");
    // tvAdvPass must be a TimeTextView in the layout; otherwise castView throws and names the
    // field.
    target.tvAdvPass = Utils.castView(view, R.id.tv_adv_pass, "field 'tvAdvPass'", TimeTextView.class);
    viewAdvPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlDefaultAdv = Utils.findRequiredViewAsType(source, R.id.rl_default_adv, "field 'rlDefaultAdv'", RelativeLayout.class);
    target.fl_privacy_policy = Utils.findRequiredViewAsType(source, R.id.fl_privacy_policy, "field 'fl_privacy_policy'", FrameLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // This view has only a click binding. No activity field is set, just the listener and the
    // reference kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_service_agreement, "method 'onClick'");
    viewAdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onClick'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind() a second time finds target null and throws rather than nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdv = null;
    target.tvAdvPass = null;
    target.rlDefaultAdv = null;
    target.fl_privacy_policy = null;
    target.tv_content = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer reference the activity.
    viewAdv.setOnClickListener(null);
    viewAdv = null;
    viewAdvPass.setOnClickListener(null);
    viewAdvPass = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewAdClick.setOnClickListener(null);
    viewAdClick = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
