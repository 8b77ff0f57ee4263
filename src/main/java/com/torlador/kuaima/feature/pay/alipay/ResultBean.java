/*
 * Holds the alipay_trade_app_pay_response object of that JSON; the field name matches its key.
 */
package com.torlador.kuaima.feature.pay.alipay;

/**
 * The "result" JSON of a paid Alipay app payment.
 */
public class ResultBean {
    public ResultChildBean alipay_trade_app_pay_response;
}
