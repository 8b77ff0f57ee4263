/*
 * Holds one tiered price for a member rank and renders it as display text for a given Sku, either
 * as a fixed price or as a factor on the sku's own price.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

import app.util2.StringUtils;
import com.torlador.kuaima.feature.goods.ProductDisplayUtils;

public class MemberRankPrice implements Serializable {
    public double price;
    public String id;
    public int quantity;
    public boolean ratio;

    public String getRegionPrice(Sku sku) {
        if (sku == null) {
            return "";
        }
        // With ratio set, price acts as a factor, so 0.9 on a sku price of 20.0 gives 18.0 before
        // formatting. When purchase is blocked, "**" replaces the price in either branch.
        if (ratio) {
            return quantity + "份起" + (ProductDisplayUtils.isPurchaseBlocked() ? "**" : StringUtils.formatTwoDecimals(price * sku.price)) + "元";
        } else {
            return quantity + "份起" + (ProductDisplayUtils.isPurchaseBlocked() ? "**" : StringUtils.formatTwoDecimals(price)) + "元";
        }
    }
}
