/*
 * Holds one SKU and turns its numbers into display strings. Plain, new-product, market and unit
 * prices all go through StringUtils.formatTwoDecimals, and "/unit" is appended when a unit is set.
 * For a given quantity, getPrice(int, boolean) first looks for a tiered price in skuRegionPrices.
 * It falls back to newPrice, then to price. The class is Serializable, so a whole SKU with its
 * nested lists can be passed as one object.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import app.util2.StringUtils;

/**
 * Model - SKU
 *
 */
public class Sku implements Serializable {

    public String id;
    public String name;
    public String unit;
    public String thumbnail;
    public String createdDate;
    public String lastModifiedDate;
    public String productNo;
    public String type;
    public String packingName;          //箱子名称
    public String exchangePoint;        //兑换积分
    public String rewardPoint;          //赠送积分
    public double unitPrice;            //单位价格
    public double packingDeposit;       //箱子押金
    private double marketPrice;         //市场价格
    /**
     * Boxed so null means no market unit price, which getMarketUnitPrice turns into an empty
     * string.
     */
    private Double marketUnitPrice;     //市场单位价格
    public List<SpecificationValue> specificationValues;



    public List<PackSku> packSkus;   //打包商品
    public List<MemberRankPrice> skuRegionPrices; //区间价格 集合

    public String sn;         //货号
    public double newPrice;  //新品价格
    public boolean isShowSkuRegionPrices; //用来标记 该商品状态显示 梯队价格（false 不显示，true 显示）
    public double price;      //商品价格

    public String path;       //商品路径
    public int quantity;      //商品数量

    public Integer minQuantity;      //最小起订量
    /**
     * Starts at 0, so isSoldOut reports true until a stock value is assigned.
     */
    public int availableStock = 0; //商品可用库存



    /**
     * getUnit never returns null, so only an empty unit drops the "/unit" suffix; with unit "kg"
     * the result is the formatted price followed by "/kg".
     */
    public String getPrice() {
        String price = getUnit();
        if (TextUtils.isEmpty(price)) {
            return StringUtils.formatTwoDecimals(this.price);
        }
        return StringUtils.formatTwoDecimals(this.price) + "/" + price;
    }
  //商品简介
    public String getAllSkuValues() {
        // A null or empty list returns the empty string.
        String skuValueAll = "";

        if(specificationValues != null && specificationValues.size()>0){
            StringBuilder sb= new StringBuilder();
            for (SpecificationValue sv: specificationValues ) {
                // The separator is added only once some text exists, so leading empty values add
                // nothing: values "", "red", "L" give "red/L".
                if(sb.length() > 0){
                    sb.append("/");
                }
                if(!TextUtils.isEmpty(sv.value)){
                    sb.append(sv.value);
                }
            }
            skuValueAll = sb.toString();

        }
        return skuValueAll;
    }

    /**
     * 应用商品  价格逻辑
     * count  商品数量
     */
    public String getPrice(int count, boolean isShowNewGoodsPrice) {
        // Order of preference: tier price for count, then newPrice when the flag is set and
        // newPrice is above zero, then the plain price.
        String price = getUnit();
        Double regionPrice = getRegionPrice(count);
        if (regionPrice == null) {
            if (isShowNewGoodsPrice && newPrice > 0) {
                return getNewPrice();
            } else {
                return getPrice();
            }
        } else {
            if (TextUtils.isEmpty(price)) {
                return StringUtils.formatTwoDecimals(regionPrice);
            } else {
                return StringUtils.formatTwoDecimals(regionPrice) + "/" + price;
            }
        }
    }

    //单位名称
    public String getUnit() {
        return unit == null ? "" : unit;
    }

    //新品价格
    private String getNewPrice(){
        String price = getUnit();
        if (TextUtils.isEmpty(price)) {
            return StringUtils.formatTwoDecimals(newPrice);
        }
        return StringUtils.formatTwoDecimals(newPrice) + "/" + price;
    }

    //获取单品 区间价格
    private Double getRegionPrice(int count) {
        // A count below 1 or no tiers means no tier price, so the caller falls back to the other
        // prices.
        if (count < 1 || skuRegionPrices == null || skuRegionPrices.isEmpty()) {
            return null;
        }
        //  区间可能会为 空 ，遇到空区间时重新开始记录
        MemberRankPrice memberRankPriceLast = null;  //默认为 最后
        // The walk keeps the last tier whose quantity the count has reached and stops at the first
        // tier with quantity above count. The answer therefore follows list order. With tiers at
        // 1, 10 and 50 costing 10, 8 and 6, count 20 gives 8 and count 60 gives 6.
        for (MemberRankPrice memberRankPrice : skuRegionPrices) {
            if (memberRankPrice == null) {
                // A null entry forgets the tier remembered so far, so counting starts again from
                // the tiers after it.
                memberRankPriceLast = null;
                continue;
            }
            int regionQuantity = memberRankPrice.quantity;
            // A tier with quantity 0 or less is always treated as reached.
            if (regionQuantity > 0 && count < regionQuantity) {
                if (memberRankPriceLast != null) {
                    // When ratio is set, the tier price is a multiplier on this SKU's price: ratio
                    // price 0.9 on price 10 gives 9.0.
                    if (memberRankPriceLast.ratio) {
                        return memberRankPriceLast.price * price;
                    }
                    return memberRankPriceLast.price;
                }
                // The count is below the first tier, as with count 3 against a first tier at 5, so
                // no tier applies.
                return null;
            }
            memberRankPriceLast = memberRankPrice;
        }

        if (memberRankPriceLast == null) {
            return null;
        }
        if (memberRankPriceLast.ratio) {
            return memberRankPriceLast.price * price;
        }
        return memberRankPriceLast.price;
    }

    // 判断 区间价格 的区间是否有改变 原来的 (点击减商品，判断 此时区间价格是否变化)
    public boolean isRegionPriceAlter(int originCount, int nextCount) {
        // Returns true only when some tier's quantity is above originCount and equals nextCount.
        // With a tier at 10, going from 9 to 10 gives true, while going from 10 to 9 gives false.
        if (originCount < 1 || skuRegionPrices == null || skuRegionPrices.isEmpty()) {
            return false;
        }
        for (MemberRankPrice memberRankPrice : skuRegionPrices) {
            if (memberRankPrice == null) {
                continue;
            }
            int regionQuantity = memberRankPrice.quantity;
            if (regionQuantity > originCount && regionQuantity == nextCount) {
                return true;
            }
        }
        return false;
    }

    public String getGoodsID() {
        // A path of "/product/detail/123" yields "123"; any other or empty path yields "".
        if (!TextUtils.isEmpty(path) && path.startsWith("/product/detail/")) {
            return path.substring("/product/detail/".length());
        } else {
            return "";
        }
    }

    //是否售罄
    public boolean isSoldOut( ){
        return availableStock <= 0;
    }
    //市场价格 逻辑
    public String getMarketPrice() {
        return StringUtils.formatTwoDecimals(marketPrice);
    }

    //市场单位价格 逻辑
    public String getMarketUnitPrice() {
        if (marketUnitPrice != null) {
            return StringUtils.formatTwoDecimals(marketUnitPrice);
        }
        return "";
    }

    //单价 逻辑
    public String getUnitPrice() {
        return StringUtils.formatTwoDecimals(unitPrice);
    }


}
