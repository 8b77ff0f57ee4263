/*
 * Integer total plus a list of PackingDepositOrders entries.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class NotReturnDeposit {

    public int total;
    public List<PackingDepositOrders> content;
}
