/*
 * Receives the cart count chosen in the spec dialog, stores it on the clicked Product, and shows
 * it on the cell's badge: 1 to 99 shown as the number, above 99 as "99+" (for example 120), and
 * zero or less hides the badge.
 */
package com.torlador.kuaima.feature.maintab.cart;

import android.view.View;

import com.torlador.kuaima.feature.goods.SkuDialogFragment;

class CartNumUpdateListener implements SkuDialogFragment.AddCartNumListener {
    final SkuDialogClickListener clickListener;

    CartNumUpdateListener(SkuDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void updateAddCartNum(int cartNum) {
        // The count is written to the product before the badge is updated, so later binds of the
        // same Product see the new number.
        clickListener.product.cartProductNumber = cartNum;
        if (cartNum > 0 && cartNum <= 99) {
            clickListener.holder.cartBadge.setVisibility(View.VISIBLE);
            clickListener.holder.cartBadge.setText(clickListener.product.cartProductNumber + "");
        } else if (cartNum > 99) {
            clickListener.holder.cartBadge.setVisibility(View.VISIBLE);
            clickListener.holder.cartBadge.setText("99+");
        } else {
            clickListener.holder.cartBadge.setVisibility(View.GONE);
        }
    }
}
