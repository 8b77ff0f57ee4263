package com.torlador.kuaima.widget.addresspicker;

import java.io.Serializable;

/**
 * One province, city, area or street of the address picker; a street keeps its city and area.
 */
public class AddressItemBean implements Serializable {
    public String id;
    public String value;
    public String name;
    public boolean isSelect;
    public AddressItemBean city;
    public AddressItemBean area;

    public String getName() {
        return name;
    }
}
