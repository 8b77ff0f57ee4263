/*
 * Binds the four views of one suit list row into a SuitHorizontalListAdapter.ViewHolder, looking
 * each up by id in the row view, and clears those fields again on unbind.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SuitHorizontalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuitHorizontalListAdapter.ViewHolder target;

  @UiThread
  public SuitHorizontalListAdapter$ViewHolder_ViewBinding(SuitHorizontalListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, if the row layout lacks the id or holds another
    // type.
    target.ivGoods = Utils.findRequiredViewAsType(source, 2131231076, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131231834, "field 'tvName'", TextView.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, 2131231095, "field 'iv_plus'", ImageView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, 2131231879, "field 'tv_quantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuitHorizontalListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind throws instead of clearing again.
    this.target = null;

    target.ivGoods = null;
    target.tvName = null;
    target.iv_plus = null;
    target.tv_quantity = null;
  }
}
