/*
 * One saved collection entry: member, product, quantity, timestamps and a checked flag.
 */
package com.torlador.kuaima.bean;

public class CollectBean {

    public Member member;
    public int quantity;
    public String createdDate;
    public Product product;
    public String id;
    public String lastModifiedDate;
    public boolean isChecked;
}
