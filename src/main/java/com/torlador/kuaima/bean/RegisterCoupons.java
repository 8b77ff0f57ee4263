/*
 * Coupon record with price and quantity bounds, validity dates and begun and expired flags; point
 * and introduction are untyped Objects, so readers must check their runtime type.
 */
package com.torlador.kuaima.bean;

public class RegisterCoupons {

    public String id;
    public String type;
    public String typeName;
    public String name;
    public Object point;
    public double minimumPrice;
    public double maximumPrice;
    public int minimumQuantity;
    public int maximumQuantity;
    public Object introduction;
    public String beginDate;
    public String endDate;
    public String quotaName;
    public boolean hasBegun;
    public boolean hasExpired;
    public String createdDate;
    public String lastModifiedDate;
    public Store store;
}
