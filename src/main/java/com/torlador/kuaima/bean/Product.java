/*
 * Describes one product for display: catalog fields, SKUs, prices, sale and delivery windows,
 * labels and purchase restrictions. Several price getters choose a SKU in the same way. They take
 * the default SKU when it is present and not sold out, otherwise the first suitable SKU in list
 * order, and otherwise the product's own fields. Prices become text through StringUtils helpers,
 * and getUnit() supplies the "/unit" suffix. Most list helpers build new lists, but getProductTags
 * prunes the stored list in place.
 */
package com.torlador.kuaima.bean;

import android.content.Context;
import android.text.TextUtils;

import com.torlador.kuaima.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.util2.StringUtils;

/**
 * 商品
 */
public class Product implements Serializable {

    public String type;// 商品类型：general普通,exchange兑换,gift赠品

    public String rewardPoint;

    public boolean isSample;
    public int cartProductNumber;//商品在购物车中的数量
    public boolean isPresell;  //是否是开始预售的商品
    public boolean isDisableSale;
    public String deliveryTime;

    /**
     * Private; used only as the fallback in getImageUrl.
     */
    private String thumbnail;
    // id : 1
    public String id;
    // createdDate : 2015-11-18 10:08:58
    public String createdDate;
    // lastModifiedDate : 2017-06-14 17:32:04
    public String lastModifiedDate;
    // isMarketable : true
    public boolean isMarketable;
    // specificationItemSize : 0
    public int specificationItemSize;

    public String unit;
    // quota : 1 购买限额
    public int quota;
    // visitRecordId : 0
    public String visitRecordId;
    /**
     * 区域是否使用默认价格默认：default
     区域价格：regional
     */
    public String regionPriceMode;
    /**
     * 默认sku
     */
    public Sku defaultSku;

    public ArrayList<ProductPrams> parameterValues;

    public List<SpecificationItem> specificationItems;

    public List<Sku> skus;

    public double price;
    public double marketPrice;
    /**
     * 元/kg
     */
    public double unitPrice;
    public double promotionPrice = 0.00;
    public String storeId = ""; //店家id
    // title : 商品描述title
    public String name;
    // title : 店家
    public String storeName;
    public Store store;
    // title : 编号
    public String sn;
    /**
     * 商品推荐语
     */
    public String introduction;

    // path : 转化规则  画图商品的
    public String path;

    public String memo;
    public String saleStartTime;
    public String saleEndTime;
    /**
     * 下单日期
     */
    public String deliverDate;
    /**
     * 下单时间开始
     */
    public String deliverStart;
    /**
     * 下单时间结束
     */
    public String deliverEnd;
    public List<ProductImages> productImages;
    public List<String> productMarkLabels;
    public List<ProductTag> productTags;
    public ReceiverDTO receiverDTO;

    // 分期套餐

    public boolean hasSellings;
    public SellingPeriod currSellingPeriod;
    /**
     * 采购计划备注说明
     */
    public String caption;

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean isProductQuota;


    /**
     * Builds a new list with every mark label first and then every promotion label. Each label is
     * wrapped in a ProductTag along with a string naming its source list. Null or empty sources
     * add nothing.
     */
    public List<ProductTag> getHighLightLabels() {
        List<ProductTag> labels = new ArrayList<>();
        if (productMarkLabels != null && !productMarkLabels.isEmpty()) {
            for (String s : productMarkLabels) {
                labels.add(new ProductTag(s, "productMarkLabels"));
            }
        }

        if (promotionLabels != null && !promotionLabels.isEmpty()) {
            for (String s : promotionLabels) {
                labels.add(new ProductTag(s, "promotionLabels"));
            }
        }

        return labels;
    }

    /**
     * True only for a multi-spec product whose default SKU exists and has a non-empty unit.
     */
    public boolean defaultSkuHasUnit() { //sku 也有区分规格的时候 多规格商品
        return defaultSku != null && specificationItemSize > 0 && !TextUtils.isEmpty(defaultSku.unit);
    }

    /**
     * If no SKU has stock, the default SKU is returned anyway. defaultSku must be non-null,
     * because its stock is read first. Example: default stock 0 with list stocks 0 and 5 returns
     * the second listed SKU.
     */
    public Sku getDefaultSku() { //默认sku有库存时返回它，否则返回第一个有库存的sku
        if (defaultSku.availableStock > 0) {
            return defaultSku;
        }
        if (skus != null && skus.size() > 0) {
            for (Sku sku : skus) {
                if (sku.availableStock > 0) {
                    return sku;
                }
            }
        }
        return defaultSku;
    }

    /**
     * Empty unless deliverDate is set. Otherwise start 08:00 and end 12:00 give the date followed
     * by " 08:00-12:00".
     */
    public String getDeliveryTime() {
        String time = "";
        if (!TextUtils.isEmpty(deliverDate)) {
            time = deliverDate + " " + deliverStart + "-" + deliverEnd;
        }
        return time;
    }

    /**
     * 产品挂标签
     */
    private List<String> promotionLabels;

    /**
     * Returns the stored list itself, which may be null, unlike getHighLightLabels.
     */
    public List<String> getPromotionTags() {
        return promotionLabels;
    }

    /**
     * Returns null when skus is null or empty, but an empty list when no SKU has pack SKUs, so
     * callers must handle both cases.
     */
    public List<Sku> getPackSkus() {
        List<Sku> packSku = null;
        if (skus != null && skus.size() > 0) {
            packSku = new ArrayList<>();
            for (Sku s : skus) {
                if (s.packSkus != null && s.packSkus.size() > 0) {
                    packSku.add(s);
                }
            }
        }
        return packSku;
    }

    /**
     * 是否可用平台余额
     */
    private Boolean isAllowPlatformAmount;

    /**
     * 可否用优惠券   true 可用
     */
    private Boolean isCouponAllowed;

    /**
     * Only an explicit false counts as a ban, and a null flag means no restriction. If both are
     * banned it returns the combined message. Otherwise it returns the message for the single
     * banned one, or "" when neither is banned.
     */
    public String isAllowCouponOrPlatformBalance(Context context) {
        if ((isAllowPlatformAmount != null && !isAllowPlatformAmount)
                && (isCouponAllowed != null && !isCouponAllowed)) {
            return context.getString(R.string.prohibit_coupon_or_withdraw);
        } else if (isAllowPlatformAmount != null && !isAllowPlatformAmount) {
            return context.getString(R.string.prohibit_withdraw);
        } else if (isCouponAllowed != null && !isCouponAllowed) {
            return context.getString(R.string.prohibit_coupon);
        }
        return "";
    }

    /**
     * A product that is not marketable is sold out. A marketable one is sold out unless some SKU
     * has availableStock above 0, so null or empty skus also count as sold out.
     */
    public boolean isSoldOut() {
        boolean isSoldOutt = true;
        if (isMarketable) {
            isSoldOutt = true;
            if (skus != null && skus.size() > 0) {
                for (Sku s : skus) {
                    if (s.availableStock > 0) {
                        isSoldOutt = false;
                        break;
                    }
                }
            }
        }
        return isSoldOutt;
    }

    /**
     * Prefers listImageUrl and falls back to thumbnail, which may itself be null or empty.
     */
    public String getImageUrl() {
        return !TextUtils.isEmpty(listImageUrl) ? listImageUrl : thumbnail;
    }

    public String getProductNo() { //从默认sku中取到产品号
        return defaultSku != null ? defaultSku.productNo : null;
    }

    /**
     * The default SKU is tested with isSoldOut(), but the list SKUs are tested with availableStock
     * > 0. The product price is used last, and every branch goes through formatTwoDecimals.
     */
    public String getPrice() {
        if (defaultSku != null && !defaultSku.isSoldOut()) {
            return StringUtils.formatTwoDecimals(defaultSku.price);
        }
        if (skus != null && skus.size() > 0) {
            for (Sku sku : skus) {
                if (sku.availableStock > 0) {
                    return StringUtils.formatTwoDecimals(sku.price);
                }
            }
        }
        return StringUtils.formatTwoDecimals(price);
    }

    /**
     * Same choice as getPrice, except that list SKUs are also tested with isSoldOut(); the chosen
     * SKU formats its own unit price.
     */
    public String getUnitPrice() {
        if (defaultSku != null && !defaultSku.isSoldOut()) {
            return defaultSku.getUnitPrice();
        }
        if (skus != null && skus.size() > 0) {
            for (Sku sku : skus) {
                if (!sku.isSoldOut()) {
                    return sku.getUnitPrice();
                }
            }
        }
        return StringUtils.formatTwoDecimals(unitPrice);
    }


    public String getMarketPrice() {
        if (defaultSku != null && !defaultSku.isSoldOut()) {
            return defaultSku.getMarketPrice();
        }
        if (skus != null && skus.size() > 0) {
            for (Sku sku : skus) {
                if (!sku.isSoldOut()) {
                    return sku.getMarketPrice();
                }
            }
        }
        return StringUtils.formatTwoDecimals(marketPrice);
    }

    /**
     * Unlike the other price getters, this one has no product-level fallback: the result stays ""
     * when no SKU qualifies, even when the listed SKUs are all sold out.
     */
    public String getMarketUnitPrice() {
        String price2 = "";
        if (defaultSku != null && !defaultSku.isSoldOut()) {
            price2 = defaultSku.getMarketUnitPrice();
        } else if (skus != null && skus.size() > 0) {
            for (Sku sku : skus) {
                if (!sku.isSoldOut()) {
                    price2 = sku.getMarketUnitPrice();
                    break;
                }
            }
        } else {
            price2 = "";
        }
        return price2;
    }

    /**
     * 新价格 sku 的 item 的 newPrice
     * 展示 商品有单位时  1.9/斤   1.9   (1.9)
     */
    public String getNewPriceWithUnit() {
        String priceWithUnit;
        // Uses the default SKU's newPrice whatever its stock, with the unit taken from
        // defaultSku.getUnit(). Without a default SKU, the product price is shown with no unit.
        if (defaultSku != null) {
            if (specificationItemSize > 0 && !TextUtils.isEmpty(defaultSku.unit)) { //sku 也有区分规格的时候
                priceWithUnit = StringUtils.formatTwoDecimals(defaultSku.newPrice) + "/" + defaultSku.getUnit();
            } else {
                priceWithUnit = StringUtils.formatTwoDecimals(defaultSku.newPrice);
            }
        } else {
            priceWithUnit = StringUtils.formatTwoDecimals(price);
        }

        return priceWithUnit;
    }

    /**
     * The fallback appends getUnit(), so price 1.9 with unit 斤 gives the formatted price followed
     * by "/斤".
     */
    public String getPriceWithUnit() {
        if (defaultSku != null && !defaultSku.isSoldOut()) {
            return defaultSku.getPrice();
        }
        if (skus != null && skus.size() > 0) {
            for (Sku sku : skus) {
                if (sku.availableStock > 0) {
                    return sku.getPrice();
                }
            }
        }
        return StringUtils.formatTwoDecimals(price) + getUnit();
    }

    /**
     * 多个sku时显示价格区间
     */
    public String getRangePrice() {
        String rangePrice = "";
        // One SKU gives formatTwoDecimals of its price. Several SKUs give the floor-formatted
        // minimum and maximum joined by "~¥", so prices 3.5, 1.2 and 8 give
        // formatFloorDecimal(1.2) + "~¥" + formatFloorDecimal(8.0). No SKUs gives the product
        // price.
        if (skus != null && skus.size() == 1) {
            rangePrice = StringUtils.formatTwoDecimals(skus.get(0).price);
        } else if (skus != null && skus.size() > 1) {
            List<Double> list = new ArrayList<>();
            for (Sku sku : skus) {
                list.add(sku.price);
            }
            rangePrice = StringUtils.formatFloorDecimal(Collections.min(list)) + "~¥" + StringUtils.formatFloorDecimal(Collections.max(list));
        } else {
            rangePrice = StringUtils.formatTwoDecimals(price);
        }
        return rangePrice;
    }

    public String getUnitPriceWithUnit() {
        if (defaultSku != null && !defaultSku.isSoldOut()) {
            // The suffix is appended only when the product has a unit. Both the default and the
            // list SKUs are tested with isSoldOut().
            if (TextUtils.isEmpty(unit)) { //该商品无单位
                return defaultSku.getUnitPrice();
            } else {
                return defaultSku.getUnitPrice() + getUnit();
            }
        }
        if (skus != null && skus.size() > 0) {
            for (Sku sku : skus) {
                if (!sku.isSoldOut()) {
                    if (TextUtils.isEmpty(unit)) {
                        return sku.getUnitPrice();
                    } else {
                        return sku.getUnitPrice() + getUnit();
                    }
                }
            }
        }
        return StringUtils.formatTwoDecimals(unitPrice) + getUnit();
    }

    /**
     * Never null: a null or empty name becomes "".
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getUnit() {
        // The local unit shadows the field, hence this.unit. Unit 箱 gives "/箱", and no unit gives
        // "".
        String unit = "";
        if (!TextUtils.isEmpty(this.unit)) {
            unit = "/" + this.unit;
        }
        return unit;
    }

    /**
     * Removes tags whose isShow is false from the stored list itself through the iterator, which
     * avoids the ConcurrentModificationException that removing inside a for-each loop raises.
     * Later calls see the pruned list, and a null list is returned as null.
     */
    public List<ProductTag> getProductTags() {
        if (productTags != null && (!productTags.isEmpty())) {
            Iterator<ProductTag> iterator = productTags.iterator();
            while (iterator.hasNext()) {
                ProductTag tag = iterator.next();
                if (!tag.isShow) {
                    iterator.remove();
                }
            }
        }
        return productTags;
    }

    private String listImageUrl;

    public static class ProductImages implements Serializable {
        public String source;
    }

    /**
     * New list, never null, of the SKUs that have at least one specification value.
     */
    public List<Sku> getShowSkus() {
        List<Sku> showSkus = new ArrayList<>();
        if (skus != null && skus.size() > 0) {
            for (Sku s : skus) {
                if (s.specificationValues != null && s.specificationValues.size() > 0) {
                    showSkus.add(s);
                }
            }
        }
        return showSkus;
    }

    /**
     * Joins ids by commas, adding a comma after each matching id unless its SKU sits at the list's
     * last index. Example: A and C with values and B without gives "A,C". If nothing matches,
     * defaultSku.id is returned, so defaultSku must then be non-null.
     */
    public String getShowSkusId() {
        StringBuilder showSkusId = new StringBuilder();
        if (skus != null && skus.size() > 0) {
            for (int i = 0; i < skus.size(); i++) {
                if (skus.get(i).specificationValues != null && skus.get(i).specificationValues.size() > 0) {
                    if (i != skus.size() - 1) {
                        showSkusId.append(skus.get(i).id + ",");
                    } else {
                        showSkusId.append(skus.get(i).id);
                    }
                }
            }
        }
        return TextUtils.isEmpty(showSkusId.toString()) ? defaultSku.id : showSkusId.toString();
    }

    public String getSaleTime() {
        String time = "";
        // Needs both times: "08:30:00" and "17:00:00" give "08:30-17:00".
        if (!TextUtils.isEmpty(saleStartTime) && !TextUtils.isEmpty(saleEndTime)) {
            time = getSaleStartTime() + "-" + getSaleEndTime();
        }
        return time;
    }

    public String getSaleStartTime() {
        String time = "";
        if (!TextUtils.isEmpty(saleStartTime)) {
            // Longer values keep their first five characters, so "08:30:00" becomes "08:30".
            time = saleStartTime.length() > 5 ? saleStartTime.substring(0, 5) : saleStartTime;
        }
        return time;
    }

    public String getSaleEndTime() {
        String time = "";
        if (!TextUtils.isEmpty(saleEndTime)) {
            time = saleEndTime.length() > 5 ? saleEndTime.substring(0, 5) : saleEndTime;
        }
        return time;
    }

}
