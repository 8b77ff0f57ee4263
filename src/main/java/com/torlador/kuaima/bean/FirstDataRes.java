/*
 * Holds payment and refund fields with a getter and setter for each, and does no validation,
 * parsing or conversion. Amounts are Number, dates and statuses are raw strings, and the success
 * flag is a primitive boolean.
 */
package com.torlador.kuaima.bean;

public class FirstDataRes {

    /**
     * Callers get back whatever Number subclass was stored and must convert it, for example with
     * doubleValue(), before doing arithmetic; it is null until set.
     */
    private Number amount;
    /**
     * Kept as an unparsed string, like expire and refundTime; nothing here checks its format.
     */
    private String createdDate;
    private String expire;
    private Number fee;
    private String id;
    /**
     * Exposed as isIsSuccess and setIsSuccess, so the property name stays isSuccess; being
     * primitive, it reads false until set.
     */
    private boolean isSuccess;
    private String md5;
    private String paymentPluginId;
    private String paymentPluginName;
    private String paymentTradeNo;
    private String rePayUrl;
    /**
     * Like amount, this may be null when no refund value was set, so callers should check before
     * unboxing.
     */
    private Number refundAmount;
    private String refundSn;
    private String refundStatus;
    private String refundTime;
    private String sn;
    private String type;

    public Number getAmount() {
        return amount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getExpire() {
        return expire;
    }

    public Number getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns Object although the field and setter use String, so callers must cast or call
     * toString to get the text.
     */
    public Object getMd5() {
        return md5;
    }

    public String getPaymentPluginId() {
        return paymentPluginId;
    }

    public String getPaymentPluginName() {
        return paymentPluginName;
    }

    public String getPaymentTradeNo() {
        return paymentTradeNo;
    }

    public String getRePayUrl() {
        return rePayUrl;
    }

    public Number getRefundAmount() {
        return refundAmount;
    }

    public String getRefundSn() {
        return refundSn;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    /**
     * The doubled "Is" follows from the field name, and serializers that map by accessor name
     * depend on it.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setFee(Number fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPaymentPluginId(String paymentPluginId) {
        this.paymentPluginId = paymentPluginId;
    }

    public void setPaymentPluginName(String paymentPluginName) {
        this.paymentPluginName = paymentPluginName;
    }

    public void setPaymentTradeNo(String paymentTradeNo) {
        this.paymentTradeNo = paymentTradeNo;
    }

    public void setRePayUrl(String rePayUrl) {
        this.rePayUrl = rePayUrl;
    }

    public void setRefundAmount(Number refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(String type) {
        this.type = type;
    }
}
