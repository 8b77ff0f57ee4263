/*
 * Binds the two TextViews of ProductPramsAdapter.ChildHolder by id, throwing if either is missing
 * or of another type. unbind nulls them, and ChildHolder's ButterKnife.bind call finds this class
 * by its name.
 */
package com.torlador.kuaima.feature.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class ProductPramsAdapter$ChildHolder_ViewBinding implements Unbinder {
  private ProductPramsAdapter.ChildHolder target;

  @UiThread
  public ProductPramsAdapter$ChildHolder_ViewBinding(ProductPramsAdapter.ChildHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVaulue = Utils.findRequiredViewAsType(source, R.id.tvVaulue, "field 'tvVaulue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPramsAdapter.ChildHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVaulue = null;
  }
}
