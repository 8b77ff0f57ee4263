/*
 * Holds the out_trade_no entry of the alipay_trade_app_pay_response object.
 */
package com.torlador.kuaima.feature.pay.alipay;

public class ResultChildBean {
    /**
     * 商户订单号
     */
    public String out_trade_no;
}
