/*
 * Bundles an Order with its log type list and the isKuaidi100Enabled flag.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class OrderDetailBean {
    public Order order;
    public List<OrderLogType> orderLogTypes;
    public boolean isKuaidi100Enabled;
}
