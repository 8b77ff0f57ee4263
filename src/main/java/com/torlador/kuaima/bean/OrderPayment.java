/*
 * Serializable record of one payment on an order, with several fields such as bank, payer and
 * account left as untyped Object.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

public class OrderPayment implements Serializable {

    public String id;
    public double amount;

    public Object bank;

    /**
     * 手续费
     */
    public int fee;

    public String method;
    //收款银行流水
    public Object paymentOrderNo;

    //支付插件Id
    public String paymentPluginId;

    //支付方式名称
    public String paymentPluginName;

    //付款编号
    public String sn;

    public Object payer;

    public Object account;
    public Object paymentMethod;
}
