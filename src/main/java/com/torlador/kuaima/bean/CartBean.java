/*
 * One group of cart items under a promotion, with its type, checked flag, group total and ladder
 * text.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class CartBean {

    public PromotionModel promotion;
    public String type;
    public boolean isChecked;
    public double groupTotalPrice;
    public List<CartItem> cartItems;
    public String ladder;
}
