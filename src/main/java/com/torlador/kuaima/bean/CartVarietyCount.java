/*
 * Wraps a single count of distinct varieties in the cart.
 */
package com.torlador.kuaima.bean;

public class CartVarietyCount {

    public int varietyCount;

}
