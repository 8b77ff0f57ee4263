/*
 * Product detail bundle with the main product, collocations, sample flags, favourite state, label
 * lists, pack SKU groups, selling periods, a quota flag and guide coupons. getHighLightLabels
 * merges label lists into one tagged list for display.
 */
package com.torlador.kuaima.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetail {
    public String currTime;
    public Product product;
    public List<Product> collocations;
    public boolean hasDaySample;
    public boolean hasProductSample;//有产品的样板间
    public boolean isFavorite;
    public ArrayList<String> promotionLabels;
    public List<String> prominentLabels;
    public List<String> productMarkLabels;
    public List<List<WithGoodsBean>> packSkuMap;
    public List<SellingPeriod> sellingPeriods;
    /**
     * A boxed Boolean, so it may be null as well as true or false, and unboxing a null throws.
     */
    public Boolean isProductQuota;
    /**
     * 产品标签
     *
     *  1、列表&搜索显示：
     * productMarkLabels 优先显示，最多显示一级；
     * promotionLabels、prominentLabels 后显示
     * 最多显示3级（截断），
     *
     * 2、详情显示：
     * productMarkLabels 优先显示，最多显示一级；
     * promotionLabels、prominentLabels 后显示
     *
     * 3、样式：不同标签区分样式
     * productMarkLabels 新品优享等 红色框 + 色字
     * promotionLabels 出清闪降等 橘色框 + 橘色字
     * prominentLabels 今日（无需去掉）已报价 橘色字
     */
    //这里把产品标签和营销标签落为一个列表，以便于使用
    public ArrayList<ProductTag> getHighLightLabels(){
        // Builds a new list on each call, merging only productMarkLabels and prominentLabels. Mark
        // labels come first, and each label is tagged with the name of its source list. For
        // example, marks [A] and prominent [B, C] give [A, B, C]. Null or empty lists add nothing,
        // so the result can be empty but is never null.
        ArrayList<ProductTag> productTags = new ArrayList<>();
        if(productMarkLabels != null && !productMarkLabels.isEmpty()){
            for (String productMarkLabel : productMarkLabels) {
                productTags.add(new ProductTag(productMarkLabel,"productMarkLabels"));
            }
        }
        if(prominentLabels != null && !prominentLabels.isEmpty()){
            for (String prominentLabel : prominentLabels) {
                productTags.add(new ProductTag(prominentLabel,"prominentLabels"));
            }
        }
        return productTags;
    }

    public List<Coupon> guideGetCoupons;
}
