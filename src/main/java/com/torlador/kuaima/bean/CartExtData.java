/*
 * Extra cart data: the price calculation, presell goods, current time text and variety count.
 */
package com.torlador.kuaima.bean;

public class CartExtData {

    public CalculatePrice calculatePrice;
    public PresellGoodsBean preorder;
    public String currTime;
    public int varietyCount;
}
