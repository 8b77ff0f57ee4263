/*
 * One packing retrieval tied to an order and member, with vehicle, driver, contact, time and
 * address details, the amount, and the retrieved items.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class PackingRetrieve {

    public String id;
    public String sn;
    public String orderSn;
    public String orderId;
    public String memberId;
    public String memberName;
    public String plateNumber;
    public String line;
    public String driver;
    public String contacts;
    public String contactsPhone;
    public String retrieveTime;
    public String retrieveAddress;
    public double amount;
    public String status;
    public String shopName;
    public String storeId;
    public String storeName;
    public String createdDate;
    public String lastModifiedDate;
    /**
     * Per-item retrieval lines; null when never assigned.
     */
    public List<PackingRetrieveItem> productPackingRetrieveItems;


}
