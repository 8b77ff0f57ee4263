/*
 * Refund list holding its items in content next to an integer total.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class RefundListBean {
    public int total;
    public List<RefundItem> content;
}
