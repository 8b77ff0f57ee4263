/*
 * Pairs a horizontal list holder with its item view: construction looks up six required child
 * views by id and stores each in the matching holder field, and unbind later nulls those fields
 * and drops the holder reference. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.torlador.kuaima.feature.maintab;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class HorizontalListAdapter$ViewHolder_ViewBinding<T extends HorizontalListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HorizontalListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view is not of the given
    // class, and the quoted field name is used in that error message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPri = Utils.findRequiredViewAsType(source, R.id.tv_pri, "field 'tvPri'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvName = null;
    target.tvPri = null;
    target.tv_unit_price = null;
    target.tvSoldOut = null;
    target.tvQuota = null;

    // Clearing the reference last is what makes any later unbind call fail at the check above.
    this.target = null;
  }
}
