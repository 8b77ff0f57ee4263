/*
 * Serializable shipment of an order, holding recipient and carrier details, a tracking number and
 * a nested OrderShippingItem list of what was shipped.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.util.List;

public class OrderShipping implements Serializable {

    public String id;

    public String createdDate;

    public String lastModifiedDate;

    public String consignee;

    public String zipCode;

    public String address;

    public String phone;

    public String memo;

    public String sn;

    public String shippingMethod;

    /**
     * freight is a String here, unlike the double freight on Order.
     */
    public String freight;

    public String deliveryCorp;

    public String deliveryCorpUrl;

    public String deliveryCorpCode;

    public String trackingNo;
    public String area;

    public List<OrderShippingItem> orderShippingItems;


    public static class OrderShippingItem implements Serializable{

        public String createdDate;
        public String id;
        public String lastModifiedDate;
        public String name;
        public Sku sku;
        /**
         * quantity is also a String, so callers must parse it before doing arithmetic.
         */
        public String quantity;
        public String sn;
        public List<String> specifications;
    }
}
