/*
 * Binds the fragment's list, refresh layout and tip overlay by view id, using
 * findRequiredViewAsType to check that each view is present and of the expected type, and clears
 * them again on unbind.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class AftersaleFragment_ViewBinding implements Unbinder {
  private AftersaleFragment target;

  @UiThread
  public AftersaleFragment_ViewBinding(AftersaleFragment target, View source) {
    this.target = target;

    target.lv_aftersale = Utils.findRequiredViewAsType(source, R.id.lv_aftersale, "field 'lv_aftersale'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  /**
   * A second call throws, because target was already set to null by the first; clearing the fields
   * leaves the fragment holding no views after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    AftersaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_aftersale = null;
    target.refreshLayout = null;
    target.tipLayout = null;
  }
}
