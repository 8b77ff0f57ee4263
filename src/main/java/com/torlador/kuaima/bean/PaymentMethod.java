package com.torlador.kuaima.bean;

/**
 * Filled as received. type and method are free strings and are not checked against known values
 * here.
 */
public class PaymentMethod {
    /**
     * id : b63e5bddcfbe4895ba4a40c3faec8ba1
     * createdDate : 2017-02-09 16:01:01
     * lastModifiedDate : 2017-02-09 18:09:40
     * type : onlinePayment
     * method : cash
     * name : 线下支付
     * timeout : 0
     */

    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String type;
    public String method;
    public String name;
    public String icon;
    public long timeout; // 支付超时时间
}
