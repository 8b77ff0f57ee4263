/*
 * Binds the goods list activity's list and its two header text views by id, using
 * findRequiredViewAsType to check presence and type, and sets them to null on unbind.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class AftersaleGoodsListActivity_ViewBinding implements Unbinder {
  private AftersaleGoodsListActivity target;

  @UiThread
  public AftersaleGoodsListActivity_ViewBinding(AftersaleGoodsListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
  }

  /**
   * Throws if called twice, since target is cleared by the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    AftersaleGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvNo = null;
    target.tv_apply_time = null;
  }
}
