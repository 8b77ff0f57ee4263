/*
 * Binds the cart fragment's views from its root view into the fragment's fields, and routes clicks
 * on eight of them to CartFragment.onClick through debouncing listeners. For each clickable view
 * the constructor also keeps its own reference, so unbind can remove that view's listener after
 * the fragment's fields are nulled. The constructor must run once on a fully inflated view. unbind
 * must follow exactly once, since a second call throws.
 */
package com.torlador.kuaima.feature.maintab.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null means the bindings are already
   * cleared.
   */
  private CartFragment target;

  /**
   * Kept apart from the fragment's typed fields because unbind nulls those fields before it
   * detaches the listeners, and still needs these references to do it.
   */
  private View ivBackView;
  private View cbCheckCaculateView;
  private View btnToOrderView;
  private View tvRightView;
  private View ivToTopView;
  private View rlGetCouponView;
  private View llShopAddressView;
  private View llShopAddressCenterView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. It is found untyped first, so the same instance can be cast
    // into the field, stored above, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // its posted re-enable task runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not this.target, so this listener keeps a
        // reference to the fragment even after unbind. That is why unbind also clears the
        // listeners.
        target.onClick(v);
      }
    });
    target.rv_cart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rv_cart'", RecyclerView.class);
    // A click listener rather than a checked-change listener. CheckBox toggles its state before it
    // calls click listeners, so onClick already sees the new checked value.
    view = Utils.findRequiredView(source, R.id.cb_check_caculate, "field 'cbCheckCaculate' and method 'onClick'");
    target.cbCheckCaculate = Utils.castView(view, R.id.cb_check_caculate, "field 'cbCheckCaculate'", CheckBox.class);
    cbCheckCaculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight views call the one onClick, which has to tell them apart by the id of v.
        target.onClick(v);
      }
    });
    target.ll_caculate = Utils.findRequiredViewAsType(source, R.id.ll_caculate, "field 'll_caculate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_order, "field 'btn_to_order' and method 'onClick'");
    target.btn_to_order = Utils.castView(view, R.id.btn_to_order, "field 'btn_to_order'", TextView.class);
    btnToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tvPri = Utils.findRequiredViewAsType(source, R.id.tv_pri, "field 'tvPri'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tv_freshAmount = Utils.findRequiredViewAsType(source, R.id.tv_freshAmount, "field 'tv_freshAmount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_to_order = Utils.findRequiredViewAsType(source, R.id.ll_to_order, "field 'll_to_order'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_coupon, "field 'rlGetCoupon' and method 'onClick'");
    target.rlGetCoupon = Utils.castView(view, R.id.rl_get_coupon, "field 'rlGetCoupon'", RelativeLayout.class);
    rlGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCouponMaxReduce = Utils.findRequiredViewAsType(source, R.id.tv_coupon_max_reduce, "field 'tvCouponMaxReduce'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address_center = Utils.findRequiredViewAsType(source, R.id.tv_address_center, "field 'tv_address_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_address, "field 'll_shop_address' and method 'onClick'");
    target.ll_shop_address = Utils.castView(view, R.id.ll_shop_address, "field 'll_shop_address'", LinearLayout.class);
    llShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_address_center, "field 'll_shop_address_center' and method 'onClick'");
    target.ll_shop_address_center = Utils.castView(view, R.id.ll_shop_address_center, "field 'll_shop_address_center'", LinearLayout.class);
    llShopAddressCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run on the thread that owns the views. Subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.ivBack = null;
    target.rv_cart = null;
    target.cbCheckCaculate = null;
    target.ll_caculate = null;
    target.btn_to_order = null;
    target.tv_total = null;
    target.tvPri = null;
    target.tipLayout = null;
    target.tvDeposit = null;
    target.tv_freshAmount = null;
    target.refreshLayout = null;
    target.tvRight = null;
    target.ll_to_order = null;
    target.ivToTop = null;
    target.rlGetCoupon = null;
    target.tvCouponMaxReduce = null;
    target.tv_title = null;
    target.tv_address = null;
    target.tv_address_center = null;
    target.ll_shop_address = null;
    target.ll_shop_address_center = null;

    // Detaching each listener breaks the link from a view that outlives the binding back to the
    // fragment, and stops later taps from calling onClick on an unbound fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cbCheckCaculateView.setOnClickListener(null);
    cbCheckCaculateView = null;
    btnToOrderView.setOnClickListener(null);
    btnToOrderView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
    rlGetCouponView.setOnClickListener(null);
    rlGetCouponView = null;
    llShopAddressView.setOnClickListener(null);
    llShopAddressView = null;
    llShopAddressCenterView.setOnClickListener(null);
    llShopAddressCenterView = null;
  }
}
