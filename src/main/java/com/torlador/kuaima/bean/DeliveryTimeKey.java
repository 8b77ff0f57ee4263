/*
 * Serializable named group of DeliveryTime slots with its own selection flag.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.util.List;

public class DeliveryTimeKey implements Serializable {
    public String name;
    public List<DeliveryTime> timePeriods ;
    public boolean isChecked;
}
