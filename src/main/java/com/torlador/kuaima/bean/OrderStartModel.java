/*
 * Two minimum purchase amounts: one for the whole order, one for fresh goods.
 */
package com.torlador.kuaima.bean;

public class OrderStartModel {
    public double orderStartAmount;//订单起购金额
    public double freshStartAmount;//鲜品起购金额
}
