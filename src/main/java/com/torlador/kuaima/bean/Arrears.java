/*
 * One unpaid amount tied to an order, with member, area, store, shop, payment and timing details
 * and a checked flag.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

import app.util2.StringUtils;

/**
 * Serializable: paymentTime, paymentPluginName and paymentPluginId are typed Object, so whatever
 * they hold must also be serializable when an instance is serialized.
 */
public class Arrears implements Serializable{

    public String type;
    public String orderSn;
    public String memberName;
    public double amount;
    public String areaId;
    public Object paymentTime;
    public String areaName;
    public String orderDeliveryTime;
    public String memberId;
    public Object paymentPluginName;
    public String status;
    public String orderCreateTime;
    public Object paymentPluginId;
    public String sn;
    public String storeId;
    public String storeName;
    public String createdDate;
    public String lastModifiedDate;
    public String id;
    public boolean isChecked;
    public String orderId;
    // 自提点名称
    public String shopName;
    /**
     * Returns amount as text through StringUtils.formatTwoDecimals, while the double field itself
     * stays available for arithmetic.
     */
    public String getAmount(){
        return StringUtils.formatTwoDecimals(amount);
    }

}
