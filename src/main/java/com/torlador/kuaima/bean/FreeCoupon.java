/*
 * Scope of a free coupon given as productId, productCategoryId, type and navId strings.
 */
package com.torlador.kuaima.bean;

public class FreeCoupon {
    public String productId;
    public String productCategoryId;
    public String type;
    public String navId;
}
