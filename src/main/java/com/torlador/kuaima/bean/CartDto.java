/*
 * Result of checking items in the cart: totals, prompt and the full item list, which the two
 * helpers split into valid and invalid items by CartItem.isValid.
 */
package com.torlador.kuaima.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中购物车中的商品
 *
 */
public class CartDto {

    public String rewardPoint;
    public String effectivePrice;
    public int quantity;
    public String skuIds;
    public CartItem cartItem;
    public String prompt;
    //赠品活动赠送
    public String discount;

    public boolean isSomeFailure;
    public List<CartItem> cartItems;


    /**
     * 失效的商品
     */
    public List<CartItem> getInvalidCartItems() {
        // A null or empty list gives null rather than an empty list, so callers must check for
        // null.
        if (cartItems == null || cartItems.isEmpty()) {
            return null;
        }
        List<CartItem> invalidCartItems = new ArrayList<>();
        // Keeps the original order; every item must be non-null, because isValid is called on each
        // one.
        for (CartItem item : cartItems) {
            if (!item.isValid()) {
                invalidCartItems.add(item);
            }
        }
      return invalidCartItems;
    }

    /**
     * 有效的商品
     */
    public List<CartItem> getValidCartItems() {
        // Complements getInvalidCartItems: together the two helpers place each item in exactly one
        // of the two lists.
        if (cartItems == null || cartItems.isEmpty()) {
            return null;
        }
        List<CartItem> validCartItems = new ArrayList<>();
        for (CartItem item : cartItems) {
            if (item.isValid()) {
                validCartItems.add(item);
            }
        }
        return validCartItems;
    }
}
