/*
 * Serializable record with public fields; the city and area fields nest further records of the
 * same type.
 */
package com.torlador.kuaima.widget.addresspicker;

import java.io.Serializable;

/**
 * 地区; value is the area id
 */
public class AddressItemBean implements Serializable {
    public String name;
    public String value;
    public boolean isSelect;
    public AddressItemBean city;
    public AddressItemBean area;
}
