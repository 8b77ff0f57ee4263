/*
 * Wrapper around the list of payment plugins.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class PaymentPlugins {
    public List<PaymentPlugin> paymentPlugins;
}
