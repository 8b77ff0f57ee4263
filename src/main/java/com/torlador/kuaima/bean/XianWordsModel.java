/*
 * Plain data holder for one shared product entry.
 */
package com.torlador.kuaima.bean;

public class XianWordsModel {
    //分享时间
    public String shareDate;
    public int type;
    //productId
    public String productId;
    //skuId
    public String skuId;
    public String productName;
    public String specification;
    /**
     * Boxed, so the price may be null when absent.
     */
    public Double price;
    public String imagePath;
    public String exclMemberId;
    public String shareman;
}
