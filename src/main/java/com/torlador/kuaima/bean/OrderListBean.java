/*
 * One list of Order entries with an integer total.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class OrderListBean {

    public List<Order> content;
    public int total;
}
