/*
 * Binds SkuDialogFragment's view fields to the views in its layout and wires two of them, the
 * close icon and the add-to-cart text, to the fragment's onClick. The constructor must find every
 * view with the right type or it throws. unbind clears the fields and detaches both click
 * listeners. It may be called only once, since the first call clears target.
 */
package com.torlador.kuaima.feature.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.widget.QuantityView2;

public class SkuDialogFragment_ViewBinding implements Unbinder {
  private SkuDialogFragment target;

  /**
   * Kept as a plain View so unbind can still detach the close listener after the fragment's field
   * has been nulled.
   */
  private View viewIvClose;

  /**
   * Same role as viewIvClose, for the add-to-cart view.
   */
  private View viewAdd2cart;

  @UiThread
  public SkuDialogFragment_ViewBinding(final SkuDialogFragment target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, then cast for the field, because the same View also gets the
    // listener and is stored for unbind; the description names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, 2131231064, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, 2131231064, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread, so a burst of taps in that window reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call this same method, so the fragment's onClick must tell them
        // apart by the view it receives.
        target.onClick(v);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, 2131231076, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131231867, "field 'tvPrice'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, 2131231929, "field 'tv_stock'", TextView.class);
    target.tv_cannot_use_credit = Utils.findRequiredViewAsType(source, 2131231721, "field 'tv_cannot_use_credit'", TextView.class);
    target.rv_skus = Utils.findRequiredViewAsType(source, 2131231369, "field 'rv_skus'", RecyclerView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, 2131231358, "field 'quantityView'", QuantityView2.class);
    target.ll_stop_sale = Utils.findRequiredViewAsType(source, 2131231247, "field 'll_stop_sale'", LinearLayout.class);
    target.tv_sale_time = Utils.findRequiredViewAsType(source, 2131231900, "field 'tv_sale_time'", TextView.class);
    view = Utils.findRequiredView(source, 2131231689, "field 'tv_add2cart' and method 'onClick'");
    target.tv_add2cart = Utils.castView(view, 2131231689, "field 'tv_add2cart'", TextView.class);
    viewAdd2cart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sold_out = Utils.findRequiredViewAsType(source, 2131231924, "field 'tv_sold_out'", TextView.class);
    target.tv_quota = Utils.findRequiredViewAsType(source, 2131231881, "field 'tv_quota'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, 2131231796, "field 'tvGoodsName'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, 2131231934, "field 'tv_sub_title'", TextView.class);
    target.tvMinQuantity = Utils.findRequiredViewAsType(source, 2131231828, "field 'tvMinQuantity'", TextView.class);
    target.tv_sku_title = Utils.findRequiredViewAsType(source, 2131231921, "field 'tv_sku_title'", TextView.class);
    target.ll_region_price = Utils.findRequiredViewAsType(source, 2131231235, "field 'll_region_price'", LinearLayout.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, 2131231899, "field 'tv_sale_price'", TextView.class);
    target.fbl_promotion_tag = Utils.findRequiredViewAsType(source, 2131230964, "field 'fbl_promotion_tag'", FlexboxLayout.class);
    target.llPackGoods = Utils.findRequiredViewAsType(source, 2131231159, "field 'llPackGoods'", LinearLayout.class);
    target.rvPackGoods = Utils.findRequiredViewAsType(source, 2131231431, "field 'rvPackGoods'", RecyclerView.class);
    // The three divider lines are bound as plain Views, with no type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, 2131231125, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.llQuota = Utils.findRequiredViewAsType(source, 2131231163, "field 'llQuota'", LinearLayout.class);
    target.llAddCart = Utils.findRequiredViewAsType(source, 2131231145, "field 'llAddCart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuDialogFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivGoods = null;
    target.tvPrice = null;
    target.tv_stock = null;
    target.tv_cannot_use_credit = null;
    target.rv_skus = null;
    target.quantityView = null;
    target.ll_stop_sale = null;
    target.tv_sale_time = null;
    target.tv_add2cart = null;
    target.tv_sold_out = null;
    target.tv_quota = null;
    target.tvGoodsName = null;
    target.tv_sub_title = null;
    target.tvMinQuantity = null;
    target.tv_sku_title = null;
    target.ll_region_price = null;
    target.tv_sale_price = null;
    target.fbl_promotion_tag = null;
    target.llPackGoods = null;
    target.rvPackGoods = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.llQuota = null;
    target.llAddCart = null;

    // The anonymous listeners capture the fragment, so detaching them drops the views' reference
    // to it; the stored views are needed because the fragment's fields are already null.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewAdd2cart.setOnClickListener(null);
    viewAdd2cart = null;
  }
}
