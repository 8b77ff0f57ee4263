/*
 * Connects a quantity TextView and a ListView to fields of GoodsListActivity, finding each by id
 * in the given root view. unbind sets both fields and the stored target to null. Calling it again
 * throws IllegalStateException, since the target is already cleared.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quantity = null;
    target.listView = null;
  }
}
