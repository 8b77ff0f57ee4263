/*
 * Ties an order item to an after-sales record, with the quantity held as text.
 */
package com.torlador.kuaima.bean;

public class AfterSalesItem {

    public OrderItem orderItem;
    public String id;
    public String quantity;
    public String createdDate;
    public String lastModifiedDate;

}
