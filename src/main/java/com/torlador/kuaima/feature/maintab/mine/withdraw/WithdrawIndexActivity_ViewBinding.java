/*
 * Connects WithdrawIndexActivity's annotated view fields and click handler to the inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it in
 * the activity. It routes clicks on tv_withdraw and iv_light to the activity's onClick through
 * debounced listeners. unbind reverses this: it nulls every field, detaches both listeners and may
 * run only once.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public class WithdrawIndexActivity_ViewBinding implements Unbinder {
  private WithdrawIndexActivity target;

  /**
   * Both click views are kept only so unbind can remove their listeners.
   */
  private View withdrawView;

  private View lightView;

  @UiThread
  public WithdrawIndexActivity_ViewBinding(final WithdrawIndexActivity target, View source) {
    this.target = target;

    View view;
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // tv_withdraw is both a field and a click target, so it is looked up once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    withdrawView = view;
    // The debounced listener drops a second click that arrives in quick succession, so a fast
    // double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
    target.tv_emptyview_des = Utils.findRequiredViewAsType(source, R.id.tv_emptyview_des, "field 'tv_emptyview_des'", TextView.class);
    target.tv_withdraw_record = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_record, "field 'tv_withdraw_record'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // iv_light has no field, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.iv_light, "method 'onClick'");
    lightView = view;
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
    WithdrawIndexActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_empty = null;
    target.tvAmount = null;
    target.tv_withdraw = null;
    target.listView = null;
    target.tipLayout = null;
    target.tv_emptyview_des = null;
    target.tv_withdraw_record = null;
    target.refreshLayout = null;

    withdrawView.setOnClickListener(null);
    withdrawView = null;
    lightView.setOnClickListener(null);
    lightView = null;
  }
}
