/*
 * Connects LoginActivity to its inflated layout. The constructor finds each required view by id
 * and stores it in the activity's field. For nine clickable views it also installs a debouncing
 * listener that forwards to the activity's onClick(View). Those nine views are kept in this
 * object's own fields so unbind() can detach their listeners after nulling the activity's fields.
 * unbind() may run only once, after construction. The description strings appear in the exception
 * thrown when an id is missing or a view has the wrong type.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each view* field keeps a clicked view so unbind() can remove its listener. btn_newuser_login
   * is held only here, because the activity gets no field for it.
   */
  private View viewCurCity;

  private View viewEyes;

  private View viewLogin;

  private View viewClose;

  private View viewSelectCode;

  private View viewSwitchLogin;

  private View viewWechatLogin;

  private View viewTitle;

  private View viewNewUserLogin;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found untyped first, then cast, so the same
    // View reference can be stored for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewTitle = view;
    // The debouncing listener drops rapid repeat taps. Every listener here calls the same
    // target.onClick, so the activity must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_mobile_register_des = Utils.findRequiredViewAsType(source, R.id.tv_mobile_register_des, "field 'tv_mobile_register_des'", TextView.class);
    // etAccount is checked as a ClearEditText, so the layout must use that widget under this id or
    // the type check throws.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", ClearEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivEyes, "field 'ivEyes' and method 'onClick'");
    target.ivEyes = Utils.castView(view, R.id.ivEyes, "field 'ivEyes'", ImageView.class);
    viewEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCurCity, "field 'tvCurCity' and method 'onClick'");
    target.tvCurCity = Utils.castView(view, R.id.tvCurCity, "field 'tvCurCity'", TextView.class);
    viewCurCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivWechatLogin, "field 'ivWechatLogin' and method 'onClick'");
    target.ivWechatLogin = Utils.castView(view, R.id.ivWechatLogin, "field 'ivWechatLogin'", ImageView.class);
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_other_login = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tv_other_login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'tv_switch_login' and method 'onClick'");
    target.tv_switch_login = Utils.castView(view, R.id.tv_switch_login, "field 'tv_switch_login'", TextView.class);
    viewSwitchLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_code, "field 'tv_select_code' and method 'onClick'");
    target.tv_select_code = Utils.castView(view, R.id.tv_select_code, "field 'tv_select_code'", TextView.class);
    viewSelectCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tvDeal, "field 'tvDeal'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // btn_newuser_login has only a click handler, so its description names just the method and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_newuser_login, "method 'onClick'");
    viewNewUserLogin = view;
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
    LoginActivity target = this.target;
    // target is cleared just below, so a repeat call throws here instead of writing into an
    // activity that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views, so they can be
    // released even if the activity object lives on.
    target.tv_title = null;
    target.tv_mobile_register_des = null;
    target.etAccount = null;
    target.etPwd = null;
    target.ll_pwd = null;
    target.ivEyes = null;
    target.tipLayout = null;
    target.tvLogin = null;
    target.tvTips = null;
    target.tvCurCity = null;
    target.iv_location = null;
    target.ivWechatLogin = null;
    target.tv_other_login = null;
    target.tv_switch_login = null;
    target.iv_close = null;
    target.tv_select_code = null;
    target.tvDeal = null;
    target.checkBox = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, and would otherwise keep the activity reachable from the view.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewEyes.setOnClickListener(null);
    viewEyes = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCurCity.setOnClickListener(null);
    viewCurCity = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewSwitchLogin.setOnClickListener(null);
    viewSwitchLogin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSelectCode.setOnClickListener(null);
    viewSelectCode = null;
    viewNewUserLogin.setOnClickListener(null);
    viewNewUserLogin = null;
  }
}
