/*
 * Describes one SKU line inside a procurement plan: its ids, product info, quantity, unit, price,
 * packing deposit, promotions, specifications and stock and sale flags. It is Serializable, and it
 * uses Gson's @SerializedName to map a field named "new". Helper methods turn the nested lists
 * into string lists, format the price with its unit, and judge from three flags whether the line
 * is valid.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanData implements Serializable {

    // id : 100001
    public String id;
    //createdDate : 2d86d9c055594e07869b22c53d989103
    public String createdDate;
    // lastModifiedDate : 2017-03-31 16:34:59
    public String lastModifiedDate;
    // planId : 4028628160d52af20160d52f196a01cf
    public String planId;
    // skuId : 2016-04-26 15:29:04
    public String skuId;
    // skuThumbnail : 1
    public String skuThumbnail;
    // productId : 20000
    public String productId;
    // productName : 药物名称
    public String productName;
    // sort : 10001
    public int sort;

    /**
     * bc1ba4fc5e1447d2b7fe16df98c24a8f
     * 采购计划通知id
     * 新增1, 修改2, 删除3
     * 删除的计划数据没有planDatas
     */
    public String version;
    /**
     * 规格
     */
    public List<SpecificationValue> specifications;
    // quantity : 100
    public int quantity;
    // unit : 箱
    public String unit;
    // price : 10
    public double price;
    // packingDeposit : 10 包装费
    public double packingDeposit;
    // isActive : false
    public boolean isActive;
    // isMarketable : false
    public boolean isMarketable;
    // isLowStock : false
    public boolean isLowStock;
    // new : false
    @SerializedName("new")
    public boolean newX;
    /**
     * 1-->negotiable(议价中)2-->negotiated(已议价)
     */
    public int status;
    /**
     * 前端状态:
     * 是否选中该sku
     */
    public boolean isChecked;

    public List<PromotionBean> promotions;

    /**
     * Adds each promotion's name, in list order, to a new list. A null promotions list gives an
     * empty list, and a null name is added as it is.
     */
    public List<String> getPromotionTags() {
        List<String> tags = new ArrayList<>();
        if (promotions != null) {
            for (PromotionBean p : promotions) {
                tags.add(p.name);
            }
        }
        return tags;
    }

    /**
     * Drops null or "" specification values; the result is never null.
     */
    public List<String> getSpecifications() {
        List<String> specificationList = new ArrayList<>();
        if (specifications != null && specifications.size() > 0) {
            for (SpecificationValue s : specifications) {
                if (!TextUtils.isEmpty(s.value)) {
                    specificationList.add(s.value);
                }
            }
        }
        return specificationList;
    }

    /**
     * The raw double is concatenated, so price 10 with unit 箱 gives "¥10.0/箱", and without a unit
     * the result is "¥10.0".
     */
    public String getPriceWithUnit() {
        if (!TextUtils.isEmpty(unit)) {
            return "¥" + price + "/" + unit;
        } else {
            return "¥" + price;
        }
    }

    /**
     * Valid only when the line is active, marketable and not low on stock.
     */
    public boolean isValid(){
        return isActive && isMarketable && !isLowStock;
    }

}
