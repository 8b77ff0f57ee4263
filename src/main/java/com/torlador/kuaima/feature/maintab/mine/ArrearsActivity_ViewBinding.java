/*
 * Butter Knife view binding for ArrearsActivity. The constructor looks up each view id under the
 * source view and stores it in the matching activity field, and unbind clears them all.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field in the
 * message.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public class ArrearsActivity_ViewBinding implements Unbinder {
  private ArrearsActivity target;

  @UiThread
  public ArrearsActivity_ViewBinding(ArrearsActivity target, View source) {
    // The target is kept so unbind can null the same fields later.
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.btnRepayment = Utils.findRequiredViewAsType(source, R.id.btn_repayment, "field 'btnRepayment'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.ll_repayment = Utils.findRequiredViewAsType(source, R.id.ll_repayment, "field 'll_repayment'", LinearLayout.class);
    target.tvPointReward = Utils.findRequiredViewAsType(source, R.id.tv_point_reward, "field 'tvPointReward'", TextView.class);
    target.ll_repayment_record = Utils.findRequiredViewAsType(source, R.id.ll_repayment_record, "field 'll_repayment_record'", LinearLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast; nulling the fields lets the views be
    // released with the activity.
    this.target = null;

    target.listView = null;
    target.tipLayout = null;
    target.refreshLayout = null;
    target.cbCheckAll = null;
    target.btnRepayment = null;
    target.tv_total_price = null;
    target.ll_repayment = null;
    target.tvPointReward = null;
    target.ll_repayment_record = null;
    target.tvDetails = null;
  }
}
