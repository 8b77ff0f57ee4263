package com.torlador.kuaima.bean;

public class PaymentPlugin {


    /**
     * id : alipay_mapp
     * displayName : 支付宝
     * name : 支付宝移动应用支付
     * order : 2
     * siteUrl : https://www.alipay.com/
     * fee : 0.00
     * feeType : rate
     */

    public String id;
    public String displayName;
    public String name;
    public String logo;
    public String order;
    public String siteUrl;
    public String fee;
    public String feeType;
    public String timeout; // 支付超时时间
    /**
     * 支付渠道优惠信息
     */
    public String discountInfo;

    public String discountInfoDes;

    public boolean showDiscountInfo;
    /**
     * Only id and displayName are set here, so the other strings stay null and showDiscountInfo
     * stays false. fee and timeout are text and must be parsed before any arithmetic.
     */
    public PaymentPlugin(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }
}
