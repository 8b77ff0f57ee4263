/*
 * One delivery address with consignee, phone, zip code, street text, area and default flag; it is
 * Serializable and carries an Area, which is Serializable as well.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

/**
 * [地址选择实体类]<br/>
 * [地址选择实体类]
 */
public class AddressBean implements Serializable {

    public String address;
    public String id;
    public String zipCode;
    public String phone;
    public String consignee;
    public String areaName;
    public Area area;
    public boolean isDefault;
}
