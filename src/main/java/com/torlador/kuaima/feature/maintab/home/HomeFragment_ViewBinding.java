/*
 * Wires a HomeFragment's view fields to views found inside its root view and sends clicks on seven
 * of those views to the fragment's single onClick(View) handler. The constructor fills sixteen
 * fragment fields and keeps its own reference to each clickable view. unbind() later nulls the
 * fragment fields and detaches each listener through those references. It is a one-shot pair:
 * construct once on the UI thread after the layout exists, call unbind() once, and a second
 * unbind() throws.
 */
package com.torlador.kuaima.feature.maintab.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.ParentRecyclerView;
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.StoreSwipeRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind() sets it to null and uses that to detect a repeated call.
     */
    private HomeFragment target;
    /**
     * Clickable views kept only so unbind() can remove their listeners; the last of them has no
     * matching fragment field.
     */
    private View viewCustomerService;
    private View viewCoupon;
    private View viewFubao;
    private View viewRedpack;
    private View viewShopName;
    private View viewToTop;
    private View viewAddress;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment homeFragment, View view) {
        this.target = homeFragment;
        // findRequiredViewAsType throws if the id is absent from the root or the view is not of
        // the given class; the quoted text only names the field in that error message.
        homeFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, 2131231520, "field 'swipeRefreshLayout'", StoreSwipeRefreshLayout.class);
        homeFragment.recyclerView_parent = Utils.findRequiredViewAsType(view, 2131231313, "field 'recyclerView_parent'", ParentRecyclerView.class);
        homeFragment.tipLayout = Utils.findRequiredViewAsType(view, 2131231566, "field 'tipLayout'", TipLayout.class);
        homeFragment.iv_kuaima = Utils.findRequiredViewAsType(view, 2131231081, "field 'iv_kuaima'", ImageView.class);
        homeFragment.tv_search = Utils.findRequiredViewAsType(view, 2131231903, "field 'tv_search'", TextView.class);
        // Views that are both a field and a click target are looked up once and cast separately,
        // and their description names both uses for the error text.
        View customerServiceView = Utils.findRequiredView(view, 2131231067, "field 'iv_customer_service' and method 'onClick'");
        homeFragment.iv_customer_service = Utils.castView(customerServiceView, 2131231067, "field 'iv_customer_service'", ImageView.class);
        this.viewCustomerService = customerServiceView;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted reset
        // runs on the main thread, so a burst of taps reaches onClick once.
        customerServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed on because all seven listeners share this one
                // handler.
                homeFragment.onClick(view);
            }
        });
        homeFragment.ll_topBar = Utils.findRequiredViewAsType(view, 2131231255, "field 'll_topBar'", LinearLayout.class);
        homeFragment.fl_logo = Utils.findRequiredViewAsType(view, 2131230980, "field 'fl_logo'", FrameLayout.class);
        View couponView = Utils.findRequiredView(view, 2131231065, "field 'iv_coupon' and method 'onClick'");
        homeFragment.iv_coupon = Utils.castView(couponView, 2131231065, "field 'iv_coupon'", ImageView.class);
        this.viewCoupon = couponView;
        couponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onClick(view);
            }
        });
        View fubaoView = Utils.findRequiredView(view, 2131231074, "field 'ivFubao' and method 'onClick'");
        homeFragment.ivFubao = Utils.castView(fubaoView, 2131231074, "field 'ivFubao'", ImageView.class);
        this.viewFubao = fubaoView;
        fubaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onClick(view);
            }
        });
        View redpackView = Utils.findRequiredView(view, 2131231099, "field 'iv_redpack' and method 'onClick'");
        homeFragment.iv_redpack = Utils.castView(redpackView, 2131231099, "field 'iv_redpack'", ImageView.class);
        this.viewRedpack = redpackView;
        redpackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onClick(view);
            }
        });
        homeFragment.tvCountDown = Utils.findRequiredViewAsType(view, 2131231743, "field 'tvCountDown'", TextView.class);
        View shopNameView = Utils.findRequiredView(view, 2131231414, "field 'rl_shop_name' and method 'onClick'");
        homeFragment.rl_shop_name = Utils.castView(shopNameView, 2131231414, "field 'rl_shop_name'", RelativeLayout.class);
        this.viewShopName = shopNameView;
        shopNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onClick(view);
            }
        });
        View toTopView = Utils.findRequiredView(view, 2131231112, "field 'ivToTop' and method 'onClick'");
        homeFragment.ivToTop = Utils.castView(toTopView, 2131231112, "field 'ivToTop'", ImageView.class);
        this.viewToTop = toTopView;
        toTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onClick(view);
            }
        });
        homeFragment.tv_shop_name = Utils.findRequiredViewAsType(view, 2131231917, "field 'tv_shop_name'", TextView.class);
        homeFragment.tv_shop_address = Utils.findRequiredViewAsType(view, 2131231916, "field 'tv_shop_address'", TextView.class);
        // This view is bound only for its click, so nothing is stored on the fragment and it is
        // kept solely in viewAddress.
        View addressView = Utils.findRequiredView(view, 2131231252, "method 'onClick'");
        this.viewAddress = addressView;
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment homeFragment = this.target;
        if (homeFragment != null) {
            // Clearing target first makes any later call fall through to the exception below.
            this.target = null;
            homeFragment.swipeRefreshLayout = null;
            homeFragment.recyclerView_parent = null;
            homeFragment.tipLayout = null;
            homeFragment.iv_kuaima = null;
            homeFragment.tv_search = null;
            homeFragment.iv_customer_service = null;
            homeFragment.ll_topBar = null;
            homeFragment.fl_logo = null;
            homeFragment.iv_coupon = null;
            homeFragment.ivFubao = null;
            homeFragment.iv_redpack = null;
            homeFragment.tvCountDown = null;
            homeFragment.rl_shop_name = null;
            homeFragment.ivToTop = null;
            homeFragment.tv_shop_name = null;
            homeFragment.tv_shop_address = null;
            // The anonymous listeners capture the fragment, so removing them through the stored
            // views lets the fragment be released even while those views are still referenced.
            this.viewCustomerService.setOnClickListener(null);
            this.viewCustomerService = null;
            this.viewCoupon.setOnClickListener(null);
            this.viewCoupon = null;
            this.viewFubao.setOnClickListener(null);
            this.viewFubao = null;
            this.viewRedpack.setOnClickListener(null);
            this.viewRedpack = null;
            this.viewShopName.setOnClickListener(null);
            this.viewShopName = null;
            this.viewToTop.setOnClickListener(null);
            this.viewToTop = null;
            this.viewAddress.setOnClickListener(null);
            this.viewAddress = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
