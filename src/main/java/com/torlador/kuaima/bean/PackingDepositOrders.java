/*
 * Holds one order record that carries packing-deposit figures next to the usual order data, as
 * public fields with no behavior. Money values are doubles, while dates and status codes are plain
 * strings. The store, arrears, shipping and item details hang off it as nested objects and lists.
 * Unset fields keep Java defaults: null for strings and lists, 0 for numbers, false for flags.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class PackingDepositOrders {

    public String sn;
    public String type;
    public String status;
    public double fee;
    public double freight;
    public int weight;
    public double price;
    public int quantity;
    public double amount;
    public String expire;
    public String phone;
    public String zipCode;
    public String areaName;
    public String address;
    public String memo;
    public String deliveryTime;
    public String consignee;
    public double amountPaid;
    public String shippingMethodName;
    public String paymentMethodName;
    public String paymentMethodType;
    public double couponDiscount;
    public double promotionDiscount;
    public double offsetAmount;
    public double invoiceAmount;
    public double priceDifference;
    public boolean isReviewed;
    public boolean hasExpired;
    public int invoiceStatus;
    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public int shippedQuantity;
    public int returnedQuantity;
    public String completeDate;
    public String rewardPoint;
    public String differenceStatus;
    public double refundAmount; //退回金额
    public double packingDeposit;//包装费用
    public double returnPackingDeposit; //退货包装费用
    public String packingDepositStatus;//状态
    public String exchangePoint;//兑换积分
    public Store store;

    /**
     * These lists stay null when never assigned, so check them before iterating.
     */
    public List<Arrears> arrearsList;
    public List<OrderShipping> orderShippings;
    public List<OrderItem> orderItems;

    public double tax;


}
