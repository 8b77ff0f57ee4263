/*
 * Connects the dialog's view fields to views in its inflated layout and sends taps on the close
 * and confirm views to the dialog's onClick. The constructor looks up each required view by id and
 * casts it to the field's type. It then attaches debouncing click listeners to the two clickable
 * views and keeps references to them. unbind reverses all of this by nulling every field on the
 * dialog and detaching both listeners, and it may run only once.
 */
package com.torlador.kuaima.feature.maintab.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;

public class SwitchSkuDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private SwitchSkuDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View ivCloseView;

  private View tvConfirmView;

  @UiThread
  public SwitchSkuDialogFragment_ViewBinding(final SwitchSkuDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the view; the description text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before forwarding to the
    // dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.rv_skus = Utils.findRequiredViewAsType(source, R.id.rv_skus, "field 'rv_skus'", RecyclerView.class);
    target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llPurchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'llPurchase'", LinearLayout.class);
    target.tvMinQuantity = Utils.findRequiredViewAsType(source, R.id.min_quantity, "field 'tvMinQuantity'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.fbl_promotion_tag = Utils.findRequiredViewAsType(source, R.id.fbl_promotion_tag, "field 'fbl_promotion_tag'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchSkuDialogFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivGoods = null;
    target.tvPrice = null;
    target.tv_stock = null;
    target.rv_skus = null;
    target.tv_sold_out = null;
    target.tvGoodsName = null;
    target.tv_sub_title = null;
    target.tv_confirm = null;
    target.llPurchase = null;
    target.tvMinQuantity = null;
    target.tv_sale_price = null;
    target.fbl_promotion_tag = null;

    // The saved view references still point at the views after the fields are nulled, so the
    // listeners can be detached here.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
