/*
 * One line of a packing retrieval, linking an order item to its retrieved package count and the
 * amounts involved.
 */
package com.torlador.kuaima.bean;

public class PackingRetrieveItem {

    /**
     * id : 4028628160d52af20160d52f19823de6
     * orderItemId : ff808081540ff8db01541079edcd02d6
     * packingName : 带包装的商品名称3
     * amount : 11.0
     * retrieveQuantity : 1
     * retrieveAmount : 11.0
     * packingDeposit : 1.0
     * quantity : 1
     * createdDate : 2016-04-26 15:29:05
     * lastModifiedDate : 2016-04-26 15:29:05
     */

    public String id;
    public String orderItemId;
    public String packingName;
    public double amount;
    /**
     * Retrieved count, kept separate from the item's full quantity.
     */
    public int retrieveQuantity;
    public double retrieveAmount;
    public double packingDeposit;
    public int quantity;
    public String createdDate;
    public String lastModifiedDate;


}
