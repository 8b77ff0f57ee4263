/*
 * Result of placing an order: payment method and plugins, method names, amount, fee, expiry, the
 * created orders and orderSns.
 */
package com.torlador.kuaima.bean;

import java.util.ArrayList;
import java.util.List;

public class DoOrderResultBean {

    public PaymentMethod paymentMethod;
    public PaymentPlugin defaultPaymentPlugin;
    public String expireDate;
    public double amount;
    public String paymentMethodName;
    public String fee;
    public String shippingMethodName;
    public List<PaymentPlugin> paymentPlugins;
    public List<Order> orders;
    public ArrayList<String> orderSns;
    public String online;

}
