/*
 * Address record with coordinates, consignee, store and street names, area id and a nested area.
 */
package com.torlador.kuaima.bean;

public class HomeShopInfo {
    public boolean isDefault;
    public int id;
    public String address;
    public HomeShopArea area;
    public double lat;
    public double lng;
    public String consignee;
    public String areaName;//本届中无该字段
    public int areaId;
    public String storeName;
    public String streetName;

    /**
     * A non-static inner class, so each instance is bound to an enclosing HomeShopInfo instance.
     */
    public class HomeShopArea {
        public String fullName;
        public int id;
    }
}
