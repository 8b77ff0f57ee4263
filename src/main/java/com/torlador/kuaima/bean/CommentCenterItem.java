/*
 * One reviewable purchase: its id, SKU, order and product ids, and the reviewed flag.
 */
package com.torlador.kuaima.bean;

public class CommentCenterItem  {

    public String id;
    public Sku sku;
    public boolean flagReviewed;//是否点评过
    public String orderId;
    public String productId;
}
