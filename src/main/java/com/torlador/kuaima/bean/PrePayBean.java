/*
 * Holds a pre-payment response: the order body, the transaction serial, a response code and
 * message, and separate payload fields for each payment channel. Fields that belong to other
 * channels can be left null.
 */
package com.torlador.kuaima.bean;

//appPayRequest和miniPayRequest不确定是否存在
public class PrePayBean {

    /**
     * 订单msn
     */
    public String body;
    /**
     * 支付流水号
     */
    public String paymentTransactionSn;
    public String respCode;
    public String respMsg;
    public String tn;
    //银联支付使用
    public ParameterMapBean parameterMap;
    public String requestUrl;
    public String requestMethod;
    public String paymentURL;
    //微信支付使用
    public MiniPayRequest miniPayRequest;
    //支付宝使用
    public AppPayRequest appPayRequest;
    // 广收银二维码
    public String payQrCode;

    /**
     * Parameter set for the channel noted on parameterMap; every value, the amount and the time
     * included, is held as text.
     */
    public static class ParameterMapBean {
        public String signMethod;
        public String version;
        public String merId;
        public String orderId;
        public String encoding;
        public String accessType;
        public String bizType;
        public String txnTime;
        public String accType;
        public String channelType;
        public String signature;
        public String certId;
        public String currencyCode;
        public String txnSubType;
        public String txnAmt;
        public String txnType;
        public String backUrl;

    }
}
