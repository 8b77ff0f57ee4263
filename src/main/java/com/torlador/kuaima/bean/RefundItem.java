/*
 * Refund or after-sales record with its order items, after-sales items, amount, reason, status,
 * type and related store.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class RefundItem {
    public List<OrderItem> orderItems;
    public List<AfterSalesItem> aftersalesItems;
    public String sn;
    public double amount;
    public String createdDate;
    public String lastModifiedDate;
    public String id;
    public String reason;
    public String status;
    public String imageUrl;
    public String type;
    public Store store;
}
