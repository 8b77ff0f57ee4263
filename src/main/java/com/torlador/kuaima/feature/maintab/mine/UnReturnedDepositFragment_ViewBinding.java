/*
 * Binds the list and refresh layout of UnReturnedDepositFragment on top of the base refund
 * fragment's bindings, which the super constructor sets up first. unbind clears these two fields
 * before handing over to the base unbind.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torlador.kuaima.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UnReturnedDepositFragment_ViewBinding extends BaseRefundFragment_ViewBinding {
  private UnReturnedDepositFragment target;

  @UiThread
  public UnReturnedDepositFragment_ViewBinding(UnReturnedDepositFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if either id is missing from the layout or the view has a different type.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnReturnedDepositFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.refreshLayout = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
