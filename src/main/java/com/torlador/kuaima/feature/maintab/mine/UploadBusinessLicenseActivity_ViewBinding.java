/*
 * Connects the business license upload screen's views to an UploadBusinessLicenseActivity. The
 * constructor finds each view by resource id in the source view and fills eight display and input
 * fields plus four clickable fields on the activity. It gives six views a debouncing listener, and
 * each of these listeners forwards to the activity's onClick. The six clickable views are also
 * held here so that unbind, which may run only once, can detach their listeners before clearing
 * the activity's fields.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;

public class UploadBusinessLicenseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private UploadBusinessLicenseActivity target;

  private View saveView;

  private View logoutView;

  private View closeView;

  private View backView;

  /**
   * This view and secondOptionView have no activity field and are kept only so unbind can remove
   * their listeners.
   */
  private View firstOptionView;

  private View secondOptionView;

  @UiThread
  public UploadBusinessLicenseActivity_ViewBinding(final UploadBusinessLicenseActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup throws, with the quoted field named in the message, when the id is missing from
    // the layout or the view is not of the requested type.
    target.tvTips = Utils.findRequiredViewAsType(source, 2131231950, "field 'tvTips'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, 2131231082, "field 'ivLicense'", ImageView.class);
    target.fl_remake = Utils.findRequiredViewAsType(source, 2131230982, "field 'fl_remake'", FrameLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, 2131231566, "field 'tipLayout'", TipLayout.class);
    target.et_licenseName = Utils.findRequiredViewAsType(source, 2131230947, "field 'et_licenseName'", EditText.class);
    target.et_licenseCode = Utils.findRequiredViewAsType(source, 2131230946, "field 'et_licenseCode'", EditText.class);
    target.tv_effective_period = Utils.findRequiredViewAsType(source, 2131231779, "field 'tv_effective_period'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, 2131231210, "field 'llInput'", LinearLayout.class);
    // The found view is cast into btnSave, remembered in saveView and given the listener, so the
    // activity field and the listened-to view are one object.
    view = Utils.findRequiredView(source, 2131230853, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, 2131230853, "field 'btnSave'", Button.class);
    saveView = view;
    // Debouncing ignores a click that arrives before the previous one has been handled, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231824, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, 2131231824, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231064, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, 2131231064, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231057, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, 2131231057, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // With no field bound, onClick has only the clicked view's id to separate this view from the
    // other five views that share the handler.
    view = Utils.findRequiredView(source, 2131231242, "method 'onClick'");
    firstOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230979, "method 'onClick'");
    secondOptionView = view;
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
    UploadBusinessLicenseActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.ivLicense = null;
    target.fl_remake = null;
    target.tipLayout = null;
    target.et_licenseName = null;
    target.et_licenseCode = null;
    target.tv_effective_period = null;
    target.llInput = null;
    target.btnSave = null;
    target.tvLogout = null;
    target.ivClose = null;
    target.ivBack = null;

    // Detaching listeners drops the anonymous classes' reference to the activity, so views that
    // outlive the binding do not keep it reachable.
    saveView.setOnClickListener(null);
    saveView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
    firstOptionView.setOnClickListener(null);
    firstOptionView = null;
    secondOptionView.setOnClickListener(null);
    secondOptionView = null;
  }
}
