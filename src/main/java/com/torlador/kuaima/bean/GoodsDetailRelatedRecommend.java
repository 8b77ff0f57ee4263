/*
 * Related-recommendation record for a goods detail. It holds a combination goods id, image, name
 * and price, the base goods id, an earlier price, and a string of all combination ids. Every field
 * is a private String exposed through pass-through getter and setter pairs, so prices and ids stay
 * as text throughout.
 */
package com.torlador.kuaima.bean;

public class GoodsDetailRelatedRecommend {

    /**
     * All combination ids are kept in one string, and any splitting or parsing of them happens
     * outside this class.
     */
    private String allCombinationGoodsIdStr;
    private String combinationGoodsImg;
    private String combinationGoodsId;
    private String goodsId;
    private String combinationGoodsName;
    /**
     * Both prices are strings, so convert them before doing arithmetic or comparisons, and expect
     * null when unset.
     */
    private String combinationGoodsPrice;
    private String agoGoodsPrice;

    public String getAllCombinationGoodsIdStr() {
        return allCombinationGoodsIdStr;
    }

    public void setAllCombinationGoodsIdStr(String allCombinationGoodsIdStr) {
        this.allCombinationGoodsIdStr = allCombinationGoodsIdStr;
    }

    public String getCombinationGoodsImg() {
        return combinationGoodsImg;
    }

    public void setCombinationGoodsImg(String combinationGoodsImg) {
        this.combinationGoodsImg = combinationGoodsImg;
    }

    public String getCombinationGoodsId() {
        return combinationGoodsId;
    }

    public void setCombinationGoodsId(String combinationGoodsId) {
        this.combinationGoodsId = combinationGoodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCombinationGoodsName() {
        return combinationGoodsName;
    }

    public void setCombinationGoodsName(String combinationGoodsName) {
        this.combinationGoodsName = combinationGoodsName;
    }

    public String getCombinationGoodsPrice() {
        return combinationGoodsPrice;
    }

    public void setCombinationGoodsPrice(String combinationGoodsPrice) {
        this.combinationGoodsPrice = combinationGoodsPrice;
    }

    public String getAgoGoodsPrice() {
        return agoGoodsPrice;
    }

    public void setAgoGoodsPrice(String agoGoodsPrice) {
        this.agoGoodsPrice = agoGoodsPrice;
    }
}
