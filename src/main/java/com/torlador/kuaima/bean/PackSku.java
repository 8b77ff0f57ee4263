/*
 * Serializable suit sku that links a product sku to its pack product. Sale price and unit are
 * private and exposed only as display strings.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import java.io.Serializable;

import app.util2.StringUtils;

public class PackSku implements Serializable {
    //套装id
    public String id;

    //SKUid
    public String skuId;

    //套装产品id
    public String packProductId;

    //skuname
    public String skuName;

    //套装产品名称
    public String packProductName;

    //套装名称
    public String packSkuName;

    //商品id
    public String productId;

    //商品名称
    public String productName;

    //商品图片
    public String productImage;

    //商家id
    public String storeId;

    //商家名称
    public String storeName;

    //数量
    public int quantity;

    private double salePrice;//套装售价

    private String unit;//单位

    public String createdDate;
    public String lastModifiedDate;


    public String getSalePrice() {
        return StringUtils.formatTwoDecimals(salePrice);
    }
    public String getSalePriceWithUnit() {
        return StringUtils.formatTwoDecimals(salePrice) +getUnit();
    }

    //单位
    public String getUnit() {
        // A null or empty unit yields "", and unit "kg" yields "/kg", so getSalePriceWithUnit can
        // append it directly after the price.
        return TextUtils.isEmpty(unit)? "":"/" +unit;
    }
}
