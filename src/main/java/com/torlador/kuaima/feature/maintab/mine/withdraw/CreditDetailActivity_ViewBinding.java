/*
 * Binds CreditDetailActivity's five view fields from a root view and later clears them. The
 * constructor looks up each id under source and casts it, failing with the field's name when a
 * view is missing or of the wrong type. unbind nulls every field and may run only once, because a
 * second call throws IllegalStateException.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class CreditDetailActivity_ViewBinding implements Unbinder {
  private CreditDetailActivity target;

  @UiThread
  public CreditDetailActivity_ViewBinding(CreditDetailActivity target, View source) {
    // The target is kept so unbind can reach its fields, and nulling it later marks the binding as
    // cleared.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.btn_withdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btn_withdraw'", TextView.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind throws instead of running again.
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.tipLayout = null;
    target.btn_withdraw = null;
    target.llWithdraw = null;
  }
}
