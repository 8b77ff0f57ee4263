/*
 * Shows the cart screen by placing a new CartFragment into R.id.container of the layout returned
 * by getLayoutId, and styles the status bar white with dark text.
 */
package com.torlador.kuaima.feature.maintab.cart;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;

/**
 * @描述：购物车界面
 **/
public class CartActivity extends BaseActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        CartFragment categoryFragment = new CartFragment();
            // replace swaps out whatever fragment is already in the container rather than stacking
            // a second one; commit applies the change asynchronously.
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.container, categoryFragment).
                    commit();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // fitsSystemWindows keeps content below the status bar, and keyboardEnable lets the layout
        // react to the soft keyboard.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }


}
