/*
 * Binds the four view fields of StoreManagementActivity from the given root view and clears them
 * again on unbind.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.dravador.widget.TipLayout;

public class StoreManagementActivity_ViewBinding implements Unbinder {
  private StoreManagementActivity target;

  @UiThread
  public StoreManagementActivity_ViewBinding(StoreManagementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must contain all four views.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagementActivity target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btnCreate = null;
    target.ivBack = null;
    target.tipLayout = null;
  }
}
