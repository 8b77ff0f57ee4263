/*
 * Two string-keyed maps, one holding Integer counts and one holding Double prices.
 */
package com.torlador.kuaima.bean;

import java.util.Map;

public class ExtDataHistorySkuBuys {
    public Map<String,Integer> historySkuBuys;
    public Map<String,Double> promotionPriceList;
}
