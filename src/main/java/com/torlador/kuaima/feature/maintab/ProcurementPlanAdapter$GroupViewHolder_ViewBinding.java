/*
 * Finds the four views of a procurement-plan group row by resource id and stores them in the group
 * view holder's fields, then nulls them in unbind. Unbind clears the held target, so a second call
 * throws IllegalStateException.
 */
package com.torlador.kuaima.feature.maintab;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class ProcurementPlanAdapter$GroupViewHolder_ViewBinding<T extends ProcurementPlanAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProcurementPlanAdapter$GroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The group checkbox comes from cb_check_group, not cb_check, so it stays apart from the child
    // row's checkbox id.
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check_group, "field 'cb_check'", CheckBox.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_divider2, "field 'divider'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind once target has been set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_check = null;
    target.tvPlanName = null;
    target.ivExpand = null;
    target.divider = null;

    this.target = null;
  }
}
