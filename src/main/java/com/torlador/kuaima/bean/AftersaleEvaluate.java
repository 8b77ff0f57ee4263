/*
 * One after-sales request with its order items, shop, salesman, shipping details, audit opinion
 * and the customer's evaluation scores.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so member and every element of orderItems must also be serializable
 * when an instance is serialized, or writing it fails.
 */
public class AftersaleEvaluate implements Serializable {

    public double amount;
    public int afterSalesStoreId;
    public Member member;
    public String shopName;
    public boolean allowAftersalesEvaluate;
    public String afterSalesStoreName;
    public String deliveryCorpCode;
    public String reason;
    public String sn;
    public String trackingNo;
    public String salemanId;
    public String shopId;
    public String type;
    public String salemanName;
    public boolean allowCancelAftersales;
    public String createdDate;
    public String auditOpinion;
    public String status;
    public String lastModifiedDate;
    public int id;
    public List<OrderItem> orderItems;
    public String imageUrl;
    public String evaluateStatus;
    /**
     * The three evaluate scores are plain ints, so a score that was never set reads as 0.
     */
    public int evaluateAttitude;
    public int evaluateTime;
    public int evaluateResult;
    public String isInformEvaluate;
}
