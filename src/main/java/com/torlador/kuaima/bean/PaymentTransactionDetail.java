/*
 * Holds one payment transaction record behind private fields and plain getters and setters, with
 * no validation and no derived values. Identifiers, status codes, times and the expiry stay as
 * strings. Fee, refund amount and amount are typed as Number, so any numeric subtype can be
 * stored. Each setter stores its argument unchanged, null included.
 */
package com.torlador.kuaima.bean;

public class PaymentTransactionDetail {

    /**
     * id : 9efcce2a0f5d44ab8a8aa5f61e43c9e8
     * createdDate : 2017-05-22 10:20:12
     * type : 1
     * paymentPluginId :
     * fee : 0.00
     * refundStatus : 2
     * refundAmount : 0.00
     * sn : ZF293145201705220089217
     * paymentTradeNo : DD293145201705220089217
     * refundSn :
     * refundTime : 2017-05-22 10:05:30
     * amount : 15.50
     * paymentPluginName :
     * isSuccess : false
     * md5 : null
     * expire : 86400000
     * rePayUrl : payment.jsp?sn=ZF293145201705220089217
     */

    private String id;
    private String createdDate;
    private String type;
    private String paymentPluginId;
    /**
     * Number values need a conversion such as doubleValue() before arithmetic, and they are null
     * until set.
     */
    private Number fee;
    private String refundStatus;
    private Number refundAmount;
    private String sn;
    private String paymentTradeNo;
    private String refundSn;
    private String refundTime;
    private Number amount;
    private String paymentPluginName;
    /**
     * Primitive flag, so it reads false until set.
     */
    private boolean isSuccess;
    private String md5;
    /**
     * Expiry is kept as raw text and is not parsed here.
     */
    private String expire;
    private String rePayUrl;

    public String getId() {
        return id;
    }

    /**
     * The declared return type is Object although the field is a String, so callers must cast the
     * result or call toString() to get text.
     */
    public Object getMd5() {
        return md5;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getType() {
        return type;
    }

    public String getPaymentPluginId() {
        return paymentPluginId;
    }

    public Number getFee() {
        return fee;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public Number getRefundAmount() {
        return refundAmount;
    }

    public String getSn() {
        return sn;
    }

    public String getPaymentTradeNo() {
        return paymentTradeNo;
    }

    public String getRefundSn() {
        return refundSn;
    }

    public String getRefundTime() {
        return refundTime;
    }

    /**
     * Returns the stored Number as is; its concrete type is whatever was set.
     */
    public Number getAmount() {
        return amount;
    }

    public String getPaymentPluginName() {
        return paymentPluginName;
    }

    public String getExpire() {
        return expire;
    }

    public String getRePayUrl() {
        return rePayUrl;
    }

    /**
     * Each setter below assigns its argument directly, with no checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPaymentPluginId(String paymentPluginId) {
        this.paymentPluginId = paymentPluginId;
    }

    public void setFee(Number fee) {
        this.fee = fee;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundAmount(Number refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setPaymentTradeNo(String paymentTradeNo) {
        this.paymentTradeNo = paymentTradeNo;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }

    public void setPaymentPluginName(String paymentPluginName) {
        this.paymentPluginName = paymentPluginName;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * isIsSuccess and setIsSuccess are the accessor pair for the isSuccess field.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setRePayUrl(String rePayUrl) {
        this.rePayUrl = rePayUrl;
    }
}
