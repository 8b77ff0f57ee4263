/*
 * Connects MoreTagsDialog's six @BindView fields to views in its layout and later releases them;
 * ButterKnife.bind in the dialog finds this class by its name. The constructor fills every field,
 * and unbind nulls them and may run only once per binding.
 */
package com.torlador.kuaima.feature.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.R;

public class MoreTagsDialog_ViewBinding implements Unbinder {
  private MoreTagsDialog target;

  @UiThread
  public MoreTagsDialog_ViewBinding(MoreTagsDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ll_promotions = Utils.findRequiredViewAsType(source, R.id.ll_promotions, "field 'll_promotions'", LinearLayout.class);
    target.flPromotion = Utils.findRequiredViewAsType(source, R.id.flPromotion, "field 'flPromotion'", FlexboxLayout.class);
    target.ll_region_price = Utils.findRequiredViewAsType(source, R.id.ll_region_price, "field 'll_region_price'", LinearLayout.class);
    target.fbl_region_price = Utils.findRequiredViewAsType(source, R.id.fbl_region_price, "field 'fbl_region_price'", FlexboxLayout.class);
    target.fbl_product_tag = Utils.findRequiredViewAsType(source, R.id.fbl_product_tag, "field 'fbl_product_tag'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTagsDialog target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.ll_promotions = null;
    target.flPromotion = null;
    target.ll_region_price = null;
    target.fbl_region_price = null;
    target.fbl_product_tag = null;
  }
}
