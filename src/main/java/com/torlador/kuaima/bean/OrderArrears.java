/*
 * Plain field holder for arrears amounts; arrears itself is untyped.
 */
package com.torlador.kuaima.bean;

public class OrderArrears {
    public Object arrears;
    public double amountOwed;
    public double arrearsTotal;
    public double unsettledOrderArrears;
    public double allowArrearsAmount;
}
