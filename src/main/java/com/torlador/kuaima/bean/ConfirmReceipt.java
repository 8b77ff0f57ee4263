/*
 * Result of confirming receipt: points as an int plus an arrears record for the order.
 */
package com.torlador.kuaima.bean;

public class ConfirmReceipt {

    public int point;
    public Arrears orderArrears;
}
