/*
 * Connects GoodsDetailActivity to its layout. The constructor looks up each required view in
 * source, casts it, and assigns it to the activity's field. For seven views it also installs a
 * debouncing click listener that forwards to the activity's single onClick(View). Those seven
 * views are also kept in fields here so that unbind can detach their listeners after the
 * activity's fields have been cleared. unbind reverses the constructor and may run only once per
 * instance.
 */
package com.torlador.kuaima.feature.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.BannerView;
import com.dravador.widget.TipLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.widget.HScrollView;
import com.torlador.kuaima.widget.QuantityView2;
import com.torlador.kuaima.R;

/**
 * Binds the views GoodsDetailActivity annotates with @BindView and its @OnClick handler.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a second call.
   */
  private GoodsDetailActivity target;

  /**
   * These hold the views that received listeners, including ivCart, which has no matching field on
   * the target. unbind can therefore reach every listener without going through target.
   */
  private View viewTvCollect;
  private View viewIvCart;
  private View viewLl_cart;
  private View viewLl_expand;
  private View viewLl_buy;
  private View viewIvMember;
  private View viewIvMore;

  /**
   * Must run on the UI thread because it touches views and sets listeners. The order of lookups is
   * the order in which a missing view would be found.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class. The quoted description ends up in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.webview_detail = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'webview_detail'", WebView.class);
    target.list_prams = Utils.findRequiredViewAsType(source, R.id.list_prams, "field 'list_prams'", RecyclerView.class);
    // Views that both fill a field and carry a click handler are found first as plain Views, so
    // the same instance can be cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    // castView checks that the view found is an ImageView and throws with the field description if
    // it is not.
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    // Saved so unbind can remove the listener even after target.ivMore has been set to null.
    viewIvMore = view;
    // The debouncing listener ignores a repeat click that arrives before it has re-enabled itself,
    // so a quick double tap calls target.onClick once. All seven handlers share that one onClick,
    // which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rlTopBar, "field 'rlTopBar'", RelativeLayout.class);
    // The buy area follows the same find, cast, save and listen steps as ivMore.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onClick'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    viewLl_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tv_expand'", TextView.class);
    target.tv_caption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tv_caption'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.fbl_promotion_tag = Utils.findRequiredViewAsType(source, R.id.fbl_promotion_tag, "field 'fbl_promotion_tag'", FlexboxLayout.class);
    target.flPromotion = Utils.findRequiredViewAsType(source, R.id.flPromotion, "field 'flPromotion'", FlexboxLayout.class);
    target.fbl_skus = Utils.findRequiredViewAsType(source, R.id.fbl_skus, "field 'fbl_skus'", FlexboxLayout.class);
    target.ll_promotions = Utils.findRequiredViewAsType(source, R.id.ll_promotions, "field 'll_promotions'", RelativeLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", RelativeLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tv_log2_view_price = Utils.findRequiredViewAsType(source, R.id.tv_log2_view_price, "field 'tv_log2_view_price'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", RelativeLayout.class);
    target.btn_soldout = Utils.findRequiredViewAsType(source, R.id.btn_soldout, "field 'btn_soldout'", Button.class);
    // The resource id activity_price differs from the field name tvActivityPrice, so a rename on
    // either side must keep both this line and unbind in step.
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.activity_price, "field 'tvActivityPrice'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    target.tv_delivery_time2 = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time2, "field 'tv_delivery_time2'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.tvMarketPrice1 = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice1, "field 'tvMarketPrice1'", TextView.class);
    // tvCollect is both a field on the activity and a click source routed to onClick.
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The activity receives its own QuantityView2 widget type, checked by class like the framework
    // views.
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantityView, "field 'quantityView'", QuantityView2.class);
    target.tv_add2cart = Utils.findRequiredViewAsType(source, R.id.tv_add2cart, "field 'tv_add2cart'", TextView.class);
    target.tvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tvSeckillPrice, "field 'tvSeckillPrice'", TextView.class);
    target.tv_seckill_market_price = Utils.findRequiredViewAsType(source, R.id.tv_seckill_market_price, "field 'tv_seckill_market_price'", TextView.class);
    target.tv_sec_stock = Utils.findRequiredViewAsType(source, R.id.tv_sec_stock, "field 'tv_sec_stock'", TextView.class);
    target.tv_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tv_sale_time'", TextView.class);
    target.tv_sale_time_bottom = Utils.findRequiredViewAsType(source, R.id.tv_sale_time_bottom, "field 'tv_sale_time_bottom'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    // The expand row gets a field and a click listener like the other clickable views.
    view = Utils.findRequiredView(source, R.id.ll_expand, "field 'll_expand' and method 'onClick'");
    target.ll_expand = Utils.castView(view, R.id.ll_expand, "field 'll_expand'", LinearLayout.class);
    viewLl_expand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.ll_delivery_time = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'll_delivery_time'", LinearLayout.class);
    target.webViewServiceEnsure = Utils.findRequiredViewAsType(source, R.id.webViewServiceEnsure, "field 'webViewServiceEnsure'", WebView.class);
    target.tvSecStatus = Utils.findRequiredViewAsType(source, R.id.tvSecStatus, "field 'tvSecStatus'", TextView.class);
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.llCountDown, "field 'llCountDown'", LinearLayout.class);
    // The cart row gets a field and a click listener like the other clickable views.
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'll_cart' and method 'onClick'");
    target.ll_cart = Utils.castView(view, R.id.ll_cart, "field 'll_cart'", LinearLayout.class);
    viewLl_cart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_stop_sale = Utils.findRequiredViewAsType(source, R.id.ll_stop_sale, "field 'll_stop_sale'", LinearLayout.class);
    target.ll_add_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_cart, "field 'll_add_cart'", LinearLayout.class);
    target.ll_sale_time = Utils.findRequiredViewAsType(source, R.id.ll_sale_time, "field 'll_sale_time'", LinearLayout.class);
    target.llPointLayout = Utils.findRequiredViewAsType(source, R.id.llPointLayout, "field 'llPointLayout'", LinearLayout.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", ImageView.class);
    target.rlShopInfo = Utils.findRequiredViewAsType(source, R.id.rlShopInfo, "field 'rlShopInfo'", RelativeLayout.class);
    target.tvShopInfo = Utils.findRequiredViewAsType(source, R.id.tvShopInfo, "field 'tvShopInfo'", TextView.class);
    target.tv_limit_buy = Utils.findRequiredViewAsType(source, R.id.tv_limit_buy, "field 'tv_limit_buy'", TextView.class);
    target.tv_sec_limit_buy = Utils.findRequiredViewAsType(source, R.id.tv_sec_limit_buy, "field 'tv_sec_limit_buy'", TextView.class);
    target.tv_cannot_use_credit = Utils.findRequiredViewAsType(source, R.id.tv_cannot_use_credit, "field 'tv_cannot_use_credit'", TextView.class);
    target.llActivityPrice = Utils.findRequiredViewAsType(source, R.id.llActivityPrice, "field 'llActivityPrice'", LinearLayout.class);
    target.llSeckill = Utils.findRequiredViewAsType(source, R.id.llSeckill, "field 'llSeckill'", LinearLayout.class);
    target.ll_range_price = Utils.findRequiredViewAsType(source, R.id.ll_range_price, "field 'll_range_price'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HScrollView.class);
    // ivMember is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ivMember, "field 'ivMember' and method 'onClick'");
    target.ivMember = Utils.castView(view, R.id.ivMember, "field 'ivMember'", ImageView.class);
    viewIvMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAboutRec = Utils.findRequiredViewAsType(source, R.id.llAboutRec, "field 'llAboutRec'", LinearLayout.class);
    target.llPackGoods = Utils.findRequiredViewAsType(source, R.id.llPackGoods, "field 'llPackGoods'", LinearLayout.class);
    target.rvPackGoods = Utils.findRequiredViewAsType(source, R.id.rvPackGoods, "field 'rvPackGoods'", RecyclerView.class);
    target.llWithGoods = Utils.findRequiredViewAsType(source, R.id.llWithGoods, "field 'llWithGoods'", LinearLayout.class);
    target.rvWithGoods = Utils.findRequiredViewAsType(source, R.id.rvWithGoods, "field 'rvWithGoods'", RecyclerView.class);
    target.tvWithGoodsExpand = Utils.findRequiredViewAsType(source, R.id.tvWithGoodsExpand, "field 'tvWithGoodsExpand'", TextView.class);
    // ivCart is bound only for its click: no field is set on target, and only viewIvCart keeps the
    // reference.
    view = Utils.findRequiredView(source, R.id.ivCart, "method 'onClick'");
    viewIvCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call is detected, while the local copy is still used for
    // the clearing below.
    this.target = null;

    // Every field the constructor assigned is set back to null, which drops the activity's
    // references to the view tree. Code in the activity that runs after unbind sees null in these
    // fields.
    target.scrollView = null;
    target.tipLayout = null;
    target.webview_detail = null;
    target.list_prams = null;
    target.ivMore = null;
    target.rlTopBar = null;
    target.ll_buy = null;
    target.tv_expand = null;
    target.tv_caption = null;
    target.flexboxLayout = null;
    target.fbl_promotion_tag = null;
    target.flPromotion = null;
    target.fbl_skus = null;
    target.ll_promotions = null;
    target.llTag = null;
    target.rvCoupon = null;
    target.iv_arrow = null;
    target.tvPrice = null;
    target.tv_log2_view_price = null;
    target.llPrice = null;
    target.btn_soldout = null;
    target.tvActivityPrice = null;
    target.tv_stock = null;
    target.tv_delivery_time = null;
    target.tv_delivery_time2 = null;
    target.bannerView = null;
    target.tvMarketPrice1 = null;
    target.tvCollect = null;
    target.tvName = null;
    target.quantityView = null;
    target.tv_add2cart = null;
    target.tvSeckillPrice = null;
    target.tv_seckill_market_price = null;
    target.tv_sec_stock = null;
    target.tv_sale_time = null;
    target.tv_sale_time_bottom = null;
    target.ivAdd = null;
    target.ll_expand = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.ll_delivery_time = null;
    target.webViewServiceEnsure = null;
    target.tvSecStatus = null;
    target.llCountDown = null;
    target.ll_cart = null;
    target.ll_stop_sale = null;
    target.ll_add_cart = null;
    target.ll_sale_time = null;
    target.llPointLayout = null;
    target.tvCartCount = null;
    target.gridView = null;
    target.ivShopLogo = null;
    target.rlShopInfo = null;
    target.tvShopInfo = null;
    target.tv_limit_buy = null;
    target.tv_sec_limit_buy = null;
    target.tv_cannot_use_credit = null;
    target.llActivityPrice = null;
    target.llSeckill = null;
    target.ll_range_price = null;
    target.tvShopName = null;
    target.hScrollView = null;
    target.ivMember = null;
    target.llAboutRec = null;
    target.llPackGoods = null;
    target.rvPackGoods = null;
    target.llWithGoods = null;
    target.rvWithGoods = null;
    target.tvWithGoodsExpand = null;

    // Each stored view has its listener removed before the reference is dropped, because the
    // listener's anonymous class keeps a reference to the target activity.
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;

    // ivCart is released only through this stored reference, since no field on target ever held
    // it.
    viewIvCart.setOnClickListener(null);
    viewIvCart = null;

    viewLl_cart.setOnClickListener(null);
    viewLl_cart = null;

    viewLl_expand.setOnClickListener(null);
    viewLl_expand = null;

    viewLl_buy.setOnClickListener(null);
    viewLl_buy = null;

    viewIvMember.setOnClickListener(null);
    viewIvMember = null;

    // The last stored view is released the same way; after this, the binding holds no views and no
    // target.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
