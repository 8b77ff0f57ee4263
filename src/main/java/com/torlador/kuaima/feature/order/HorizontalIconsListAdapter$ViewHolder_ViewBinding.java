/*
 * Binds the goods image view of a HorizontalIconsListAdapter row holder, finding it by id in the
 * row's view, and releases it on unbind. unbind clears the holder field and the stored target, and
 * a second call throws IllegalStateException.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class HorizontalIconsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalIconsListAdapter.ViewHolder target;

  @UiThread
  public HorizontalIconsListAdapter$ViewHolder_ViewBinding(HorizontalIconsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalIconsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
  }
}
