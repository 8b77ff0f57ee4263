/*
 * Plain data holder carrying a single integer count, total.
 */
package com.torlador.kuaima.bean;

public class calculationHeatBox {
    // 热销榜计数
    public int total;
}
