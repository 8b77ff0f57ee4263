/*
 * One cart line for a SKU, with price, stock, flags and display helpers. The text getters format
 * numbers through StringUtils.formatTwoDecimals and add unit suffixes, isValid combines the
 * availability flags, and equals and getSku both key on skuId.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.util2.StringUtils;

public class CartItem implements Serializable {

    public boolean isActive; // 是否可以
    public boolean isMarketable; //是否上架
    public String regionPriceMode;
    public String rewardPoint;
    public String skuPath;
    public String marketPrice;
    public String unit;

    public List<?> giftPromotions;
    public int hisQuantity;
    public Map<String, Integer> historySkuBuys;
    public boolean isNeedHeatBox;
    public String productCategoryIdTwo;
    public String productCategoryIdOne;
    public String packingName;

    public double subtotal;
    private List<String> specifications;
    public String skuName;
    public String skuThumbnail;
    public int quantity;
    public double newPrict;//优惠金额,没有优惠则是0，有则是正数需要减去
    public String regionPriceString;
    public boolean isChecked;
    public boolean isLowStock;
    public String skuId;
    public int availableStock;
    public Product product;
    public String specUnit;
    public double unitPrice;
    public boolean isNewPrice;
    public boolean hasSellingPeriods;
    public boolean hasSellings;
    public List<MemberRankPrice> memberRankPrice;
    public double price;
    public int stock;
    public double packingDeposit;




    /**
     * This is the only constructor, so every CartItem starts with a skuId.
     */
    public CartItem(String skuId) {
        this.skuId = skuId;
    }

    public String getSpecUnit() {
        // A null or empty specUnit gives ""; kg gives /kg.
        return TextUtils.isEmpty(specUnit) ? "" : "/" + specUnit;
    }

    public String getPriceWithUnit() {
        // Price text followed by the spec unit, so a price of 5 with specUnit kg ends in /kg.
        return StringUtils.formatTwoDecimals(price) + getSpecUnit();
    }

    public String getSpecifications() {
        // Shows only the first specification; a null or empty list gives "".
        return (specifications == null || specifications.isEmpty()) ? "" : specifications.get(0);
    }


    public boolean isValid() {
        // True only when the item is active, marketable, not low on stock and has selling periods;
        // any one failing flag makes it invalid.
        return isActive && isMarketable && !isLowStock & hasSellingPeriods;
    }

    /**
     * 小计
     */
    public String getSubtotal() {
        return StringUtils.formatTwoDecimals(subtotal) + "元";
    }

    /**
     * 单价
     */
    public String getUnitPrice() {
        // Uses unit, not specUnit, for the suffix.
        return StringUtils.formatTwoDecimals(unitPrice) + (TextUtils.isEmpty(unit) ? "" : "/" + unit);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CartItem) {
            CartItem item = (CartItem) o;
            // Equality is by skuId, ignoring case; this item's skuId must be non-null, and a null
            // skuId on the other item gives false.
            return skuId.equalsIgnoreCase(item.skuId);
        }
        return false;
    }

    public String getRegionPriceString() {
        // Null becomes "" so callers can display the value directly.
        if (regionPriceString == null) {
            return "";
        }
        return regionPriceString;
    }

    public String getPrice() {
        return StringUtils.formatTwoDecimals(price);
    }

    /**
     * Looks up the product SKU whose id equals skuId; returns null when product or its skus are
     * missing or when nothing matches.
     */
    public Sku getSku() {
        if (product != null) {
            if (product.skus != null && product.skus.size() > 0) {
                for (Sku sku : product.skus) {
                    // TextUtils.equals is null-safe, so a null skuId matches a SKU whose id is
                    // also null.
                    if (TextUtils.equals(skuId, sku.id)) {
                        return sku;
                    }
                }
            }
        }
        return null;
    }
}
