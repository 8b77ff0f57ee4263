/*
 * Deposit offer with an id, name, status, and payment, deposit and discount amounts.
 */
package com.torlador.kuaima.bean;

public class DepositProduct {
    public String createdDate;
    public String lastModifiedDate;
    public String id;
    public String name;
    public String status;
    public double paymentAmount;
    public double depositAmount;
    public double discountAmount;
}
