/*
 * Serializable order record whose getters turn raw amounts into display strings through
 * StringUtils, choosing which amount and caption to show from the status code and the hasExpired
 * flag. getFinalPay and getFinalPayName share one branch order, so one returns the amount and the
 * other its caption for the same state. The order of orderItems matters: the suit checks compare
 * neighbouring items by packSkuId. getPayTime takes the first PAYMENT entry in orderLogs.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import com.torlador.kuaima.enums.OrderStatusEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtils;

public class Order implements Serializable {

    public String id;
    public String createdDate;
    public String automaticReceiveTime;
    public String sn;
    public String status;
    public String type;
    public String memo;

    public String expire;//截止时间
    public boolean hasExpired;

    public String storeName;

    public double freight;
    public double freshAmountSum;
    public double promotionDiscount;
    public double tax;
    public List<String> promotionNames;
    public double couponDiscount;
    public List<String> couponNames;

    public double amount;
    public double amountPayable;
    /**
     * Private, so callers read it only as the string from getAmountPaid, which getFinalPay returns
     * for paid and later states.
     */
    private double amountPaid;
    public double price;
    public String consignee;

    public String areaName;               //省、 地区
    public String streetName;               //市、县
    public String address;
    public String zipCode;
    public String phone;               //收货人手机
    public String paymentMethodName;   //付款方式
    public String paymentMethodType;
    public String deliveryTime;        //送货日期
    public String deliveryEndTime;        //送货日期 结束日期
    public String differenceStatus;

    public boolean isAlreadyOrderReview;
    public double priceDifference;
    public double realAmount;
    public String shippingMethodName;//配送方式
    public boolean isAllowOrderReview;
    public boolean isReviewed;
    public ArrayList<OrderItem> orderItems;

    public  boolean isAftersales;

    public double packingDeposit;                       //包装押金
    public double returnPackingDeposit;                 //应返包装押金
    public String packingDepositStatus;                 //押金状态
    public List<OrderLog> orderLogs;
    public List<OrderPayment> orderPayments;
    public List<OrderShipping> orderShippings;

    public Arrears arrears;                       //欠款退款信息
    public Waybill waybill;                       //物流信息

    public double platformBalance; //平台余额
    public double balance;//账户余额
    public ReceiverDTO receiver;
    public String bankDiscountPrompt; //银行优惠提示
    public String bankDiscount; //银行优惠折扣

    public boolean isPresell;//是否预售单
    public Double cashCommission;//现金返佣金额

    public String getAmount() {
        return StringUtils.formatTwoDecimals(amount);
    }

    public String getAmountPaid() {
        return StringUtils.formatTwoDecimals(amountPaid);
    }

    public String getAmountPayable() {
        return StringUtils.formatTwoDecimals(amountPayable);
    }

    public String getPrice() {
        return StringUtils.formatTwoDecimals(price);
    }

    public String getAreaName() {
        return StringUtils.orEmpty(areaName);
    }

    public String getStreetName() {
        return StringUtils.orEmpty(streetName);
    }

    /**
     * Appends a space after each name, trailing one included, so ["A", "B"] gives "A B ". A null
     * or empty list gives "".
     */
    public String getCouponNames() {
        if (couponNames == null || couponNames.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String str : couponNames) {
            sb.append(str).append(" ");
        }
        return sb.toString();
    }

    public String getCouponDiscount() {
        return StringUtils.formatTwoDecimals(couponDiscount);
    }

    public String getPromotionDiscount() {
        return StringUtils.formatTwoDecimals(promotionDiscount);
    }

    /**
     * Takes characters 0 to 15 of deliveryTime and 11 to 15 of deliveryEndTime, so both must be at
     * least 16 characters long. With a date, a space and hh:mm at index 11 in each, the result is
     * the start date and time, a dash, and only the end time. A start without an end is returned
     * whole; an end without a start gives "".
     */
    public String getDeliveryTimePeriod() {
        if (!TextUtils.isEmpty(deliveryTime) && !TextUtils.isEmpty(deliveryEndTime)) {
            return deliveryTime.substring(0, 16) + " - " + deliveryEndTime.substring(11, 16);
        } else if (!TextUtils.isEmpty(deliveryTime) && TextUtils.isEmpty(deliveryEndTime)) {
            return deliveryTime;
        } else {
            return "";
        }
    }

    /**
     * A null status or hasExpired returns amount before any status is compared, so an expired
     * order awaiting payment shows amount, not amountPayable. Awaiting payment gives
     * amountPayable. Awaiting review, awaiting shipment, shipped, received and completed give
     * amountPaid. Failed, cancelled, denied and unknown codes fall back to amount. getFinalPayName
     * must mirror these branches.
     */
    public String getFinalPay() {
        if (status == null) {
            return getAmount();
        }
        if (hasExpired || status.equals(OrderStatusEnum.ORDER_STATUS_FAILED.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_ALREADY_CANCEL.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_DENIED.getCode())) {
            return getAmount();
        } else if (status.equals(OrderStatusEnum.ORDER_STATUS_WAIT_PAY.getCode())) {
            return getAmountPayable();
        } else if (status.equals(OrderStatusEnum.ORDER_STATUS_WAIT_REVIEW.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_WAIT_SHIPMENT.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_SHIPPED.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_RECEIVED.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_COMPLETED.getCode())){
            return getAmountPaid();
        } else {
            return getAmount();
        }
    }

    /**
     * Returns the caption that matches getFinalPay: "订单金额" with amount, "应付款" with amountPayable
     * and "实付款" with amountPaid.
     */
    public String getFinalPayName() {
        if (status == null) {
            return "订单金额";
        }
        if (hasExpired || status.equals(OrderStatusEnum.ORDER_STATUS_FAILED.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_ALREADY_CANCEL.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_DENIED.getCode())) {
            return "订单金额";
        } else if (status.equals(OrderStatusEnum.ORDER_STATUS_WAIT_PAY.getCode())) {
            return "应付款";
        } else if (status.equals(OrderStatusEnum.ORDER_STATUS_WAIT_REVIEW.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_WAIT_SHIPMENT.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_SHIPPED.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_RECEIVED.getCode())
                || status.equals(OrderStatusEnum.ORDER_STATUS_COMPLETED.getCode())){
            return "实付款";
        } else {
            return "订单金额";
        }
    }

    public String getPriceDifference() {
        return StringUtils.formatTwoDecimals(priceDifference);
    }

    /**
     * 获取订单支付时间
     * @return 支付时间
     */
    public String getPayTime() {
        // Scans the logs in list order and returns the createdDate of the first one whose type is
        // PAYMENT. Later payment entries are ignored, and no match gives "".
        if(orderLogs != null && orderLogs.size() > 0){
            for(OrderLog orderLog : orderLogs){
                if("PAYMENT".equals(orderLog.type)){
                    return orderLog.createdDate;
                }
            }
        }
        return "";
    }

    /**
     * Compares the argument with each item's sn, not its id. An empty argument or no items gives
     * false.
     */
    public boolean isContainsOrderItem(String orderSn) {
        if (orderItems == null || orderItems.size() <= 0 || TextUtils.isEmpty(orderSn)) {
            return false;
        }
        for (OrderItem orderItem : orderItems) {
            if (orderSn.equals(orderItem.sn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Items of one suit are expected to sit next to each other, grouped by packSkuId. The item is
     * found by id, so orderItem.id must not be null. It counts as first at index 0 or when the
     * previous item's packSkuId is null or different. For A and B in suit P followed by C with no
     * suit, A and C are first and B is not.
     */
    public boolean isFirstSuitItem(OrderItem orderItem) {
        if (orderItem == null) {
            return false;
        }

        if (orderItems == null || orderItems.size() <= 0) {
            return false;
        }

        for (int i = 0; i < orderItems.size(); i++) {
            OrderItem currentItem = orderItems.get(i);
            if (orderItem.id.equals(currentItem.id)) {
                if (i == 0) {
                    return true;
                }
                OrderItem preItem = orderItems.get(i - 1);
                if (preItem.packSkuId == null || !TextUtils.equals(orderItem.packSkuId, preItem.packSkuId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Mirrors isFirstSuitItem using the next item instead: true at the last index or when the next
     * item's packSkuId is null or differs. In the same A, B, C list, B and C are last and A is
     * not.
     */
    public boolean isLastSuitItem(OrderItem orderItem) {
        if (orderItem == null) {
            return false;
        }

        if (orderItems == null || orderItems.size() <= 0) {
            return false;
        }

        for (int i = 0; i < orderItems.size(); i++) {
            OrderItem currentItem = orderItems.get(i);
            if (orderItem.id.equals(currentItem.id)) {
                if (i == orderItems.size() - 1) {
                    return true;
                }
                OrderItem nextItem = orderItems.get(i + 1);
                if (nextItem.packSkuId == null || !TextUtils.equals(orderItem.packSkuId, nextItem.packSkuId)) {
                    return true;
                }
            }
        }

        return false;
    }

    public String getPlatformBalance() {
        return StringUtils.formatTwoDecimals(platformBalance);
    }

    public String getRealAmount() {
        return StringUtils.formatTwoDecimals(realAmount);
    }

}
