/*
 * Adds a list view and a refresh layout for PackingRetrieveFragment on top of the base refund
 * fragment binding. The base constructor binds first, then this one adds its two fields; unbind
 * clears these two before handing over to the base unbind.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PackingRetrieveFragment_ViewBinding extends BaseRefundFragment_ViewBinding {
  /**
   * This class's own fragment reference; the null check in its unbind guards only this level.
   */
  private PackingRetrieveFragment target2;

  @UiThread
  public PackingRetrieveFragment_ViewBinding(PackingRetrieveFragment target, View source) {
    super(target, source);

    this.target2 = target;

    target.listView = Utils.findRequiredViewAsType(source, 2131231135, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131231371, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PackingRetrieveFragment target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.listView = null;
    target.refreshLayout = null;

    // Called last, after this level's null check, so a repeated unbind throws before the base is
    // reached.
    super.unbind();
  }
}
