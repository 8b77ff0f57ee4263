/*
 * Connects the settings screen's views to a SettingActivity. The constructor looks up each view by
 * resource id in the source view and fills four display fields and three clickable layout fields
 * on the activity. It gives eight views a debouncing listener, and every one of these listeners
 * forwards to the activity's single onClick. Those eight views are also kept here so that unbind,
 * allowed once, can detach the listeners.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a second unbind is detected.
   */
  private SettingActivity target;

  private View aboutUsView;

  private View commonProblemView;

  private View feedbackView;

  /**
   * The views from here to fifthOptionView are bound only for clicks and not to any activity
   * field, so these references are unbind's only way to reach them.
   */
  private View firstOptionView;

  private View secondOptionView;

  private View thirdOptionView;

  private View fourthOptionView;

  private View fifthOptionView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout mismatch fails at binding time rather than as a later null.
    target.tvCache = Utils.findRequiredViewAsType(source, 2131231718, "field 'tvCache'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, 2131231566, "field 'tipLayout'", TipLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, 2131231972, "field 'tvVersion'", TextView.class);
    target.tv_checkupgrade_tips = Utils.findRequiredViewAsType(source, 2131231728, "field 'tv_checkupgrade_tips'", TextView.class);
    view = Utils.findRequiredView(source, 2131231378, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = Utils.castView(view, 2131231378, "field 'rlAboutUs'", RelativeLayout.class);
    aboutUsView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231381, "field 'rlCommonProblem' and method 'onClick'");
    target.rlCommonProblem = Utils.castView(view, 2131231381, "field 'rlCommonProblem'", RelativeLayout.class);
    commonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231385, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = Utils.castView(view, 2131231385, "field 'rlFeedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No field is declared for this view, so onClick must tell it apart from the other seven by
    // its id, because all eight listeners call the same method.
    view = Utils.findRequiredView(source, 2131231172, "method 'onClick'");
    firstOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231189, "method 'onClick'");
    secondOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231190, "method 'onClick'");
    thirdOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230845, "method 'onClick'");
    fourthOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231412, "method 'onClick'");
    fifthOptionView = view;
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
    SettingActivity target = this.target;
    // Clearing the target before anything else makes a repeated unbind fail here instead of
    // touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tipLayout = null;
    target.tvVersion = null;
    target.tv_checkupgrade_tips = null;
    target.rlAboutUs = null;
    target.rlCommonProblem = null;
    target.rlFeedback = null;

    // Listeners are removed rather than just forgotten, so a view that outlives this binding no
    // longer holds the anonymous listener and, through it, the activity.
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    commonProblemView.setOnClickListener(null);
    commonProblemView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    firstOptionView.setOnClickListener(null);
    firstOptionView = null;
    secondOptionView.setOnClickListener(null);
    secondOptionView = null;
    thirdOptionView.setOnClickListener(null);
    thirdOptionView = null;
    fourthOptionView.setOnClickListener(null);
    fourthOptionView = null;
    fifthOptionView.setOnClickListener(null);
    fifthOptionView = null;
  }
}
