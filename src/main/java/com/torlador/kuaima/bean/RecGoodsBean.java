/*
 * Recommended goods item; prices and points are kept as strings, so callers must parse them before
 * any arithmetic.
 */
package com.torlador.kuaima.bean;

public class RecGoodsBean {
    public String sn;
    public String name;
    public String type;
    public String exchangePoint;
    public String rewardPoint;
    public String price;
    public String id;
    public String path;
    public String thumbnail;
    public String mainImageThumbnail;
    public String newPrice;
    public String marketPrice;
    public String caption;
}
