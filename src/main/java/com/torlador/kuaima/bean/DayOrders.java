/*
 * Per-day order summary with an order count, several amounts and a subjoin-order flag.
 */
package com.torlador.kuaima.bean;

public class DayOrders
{
    public double deliveredOrderStartingAmount;
    public int orders;
    public double amount;
    public double amountPayable;
    public double amountPaid;
    public boolean isDeliveredSubjoinOrder;
}
