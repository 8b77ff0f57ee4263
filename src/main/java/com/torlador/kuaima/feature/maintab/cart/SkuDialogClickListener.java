/*
 * Handles a tap on a product's promo icon by opening the SKU dialog and routing its result back to
 * the cell. The checks run in order: a logged-out user is sent to the pre-login screen, a rapid
 * repeat click is dropped, and when the cached HIDE_PRICE_IF_UNREVIEWED flag is true a
 * verify-account toast replaces the dialog.
 */
package com.torlador.kuaima.feature.maintab.cart;

import android.view.View;

import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Product;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;

import com.dravador.util.AntiShakeUtil;
import com.dravador.util.ToastUtils;

import cache.CacheUtil;

class SkuDialogClickListener implements View.OnClickListener {
    final CartAdapter cartAdapter;
    final Product product;
    final CartAdapter.ProductHolder holder;

    SkuDialogClickListener(CartAdapter cartAdapter, Product product, CartAdapter.ProductHolder holder) {
        this.cartAdapter = cartAdapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!MyApplication.isLoggedIn()) {
            // Logged-out users are redirected before the anti-shake check, so every such tap opens
            // the login screen.
            cartAdapter.activity.openActivityWithSlide(null, PreLoginActivity.class);
            return;
        }

        if (AntiShakeUtil.isInvalidClick(v))
            return;

        if (CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", Boolean.FALSE).booleanValue()) {//未审批返回，隐藏价格
            ToastUtils.showToast(cartAdapter.activity, cartAdapter.activity.getResources().getString(R.string.immediately_verify_account));
            return;
        }

        // 点击加号，弹出商品规格
        SkuDialogFragment dialogFragment = SkuDialogFragment.newInstance(product, false, -1, false);
        dialogFragment.show(cartAdapter.activity.getSupportFragmentManager(), cartAdapter.activity.getString(R.string.select_specification));
        // The badge updater receives this listener and reads product and holder through it, so the
        // count lands on the cell that was tapped.
        dialogFragment.setAddCartListener(new CartNumUpdateListener(this));
    }
}
