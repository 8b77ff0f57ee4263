/*
 * Serializable coupon description holding its price and quantity bounds, validity window, category
 * or product scope, type and display names. Its two formatting getters cut beginDate and endDate
 * to their first 16 characters and return shorter, empty or null values unchanged.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class Coupon implements Serializable {
    public ReceiverDTO receiverDTO;

    public String id;
    public String createdDate;
    public String lastModifiedDate;

    public String name;

    public String introduction;

    public int point;

    public Integer promotionTypeCode;
    public String promotionId;

    /**
     * Price and quantity bounds are kept as strings, so callers must parse them before comparing
     * or doing arithmetic.
     */
    public String maximumPrice;

    public String minimumPrice;

    public String maximumQuantity;

    public String minimumQuantity;

    public String prompt;

    public int quantityIssued;

    public int quantitys;

    public String beginDate;

    public String endDate;

    public boolean hasExpired;

    public boolean hasBegun;

    public String productCategoryId;

    public String productId;

    /**
     * homepackage类型有productCategoryPath
     * productCategoryPath:{id:'商品id',name:'商品名称',path:'商品目录（逗号间隔）'}
     */
    public ProductCategoryPath productCategoryPath;

    /**取的是会员定义typeList中的 "userType" 和管理后台activityCouponList中的type字段--该字段用于判断哪些代金券和新版红包匹配*/
    public String type;
    public boolean isFreeDay;
    public String navId;
    /**
     * 0：全部通用
     * 1：粮油家业
     * 2：三沙粮油
     * 3：有机散果・干果・海味・特产
     * 4：肉・蛋・禽
     * 5：海鲜・水产
     * 6：蔬菜・菌菇・豆制品
     * 7：豆油
     * 8：调味品
     * 9：宗教文化周边
     * 10：办公生活
     * 11：母婴玩具・文具
     * 12：清洁
     * 13：厨具
     * 14：蔬果
     * 15：牛羊肉
     * 16：水果
     * 17：零食
     * 18：地方热卖
     * 19：鸡肉
     * 20：乳制品
     */
    public String bizName;
    public String typeName;
    public String productTagName;
    public String quotaName;

    /**
     * A null or empty value, or one under 16 characters, is returned as given. Otherwise
     * characters 0 to 15 are kept, so a 19-character value loses its last three characters.
     */
    public String getFormatBeginDate() {
        if (TextUtils.isEmpty(beginDate) || beginDate.length() < 16) {
            return beginDate;
        }

        return beginDate.substring(0, 16);
    }

    /**
     * Applies the same 16-character cut as getFormatBeginDate, but to endDate.
     */
    public String getFormatEndDate() {
        if (TextUtils.isEmpty(endDate) || endDate.length() < 16) {
            return endDate;
        }

        return endDate.substring(0, 16);
    }
}
