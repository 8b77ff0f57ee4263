/*
 * Named group of delivery time periods, each held as a plain string.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class DeliveryTimeBigBean {
    public String name;
    public List<String> timePeriod;
}
