/*
 * Serializable log entry of an order; Order.getPayTime scans these for type PAYMENT.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

public class OrderLog implements Serializable {

    public String id;
    public String createdDate;
    public String lastModifiedDate;

    public String type;
    public String detail;
    public OrderLogAttach attach;
}
