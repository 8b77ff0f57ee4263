/*
 * Serializable order line that adds display helpers on top of its fields. These cover price
 * strings with the joined spec values, a suit name built from the pack fields, coupon and balance
 * restriction text from string resources, and Chinese labels for the item type and check status.
 * isValidItem and isInvalidItem judge after-sales eligibility from allowApplyAftersalesQuantity,
 * the boxed isAftersales flag and showQuantity.
 */
package com.torlador.kuaima.bean;

import android.content.Context;
import android.text.TextUtils;

import com.torlador.kuaima.R;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import app.util2.StringUtils;

public class OrderItem implements Serializable {

    /**
     * Type has no members and source retention, so it marks the field without limiting its values.
     */
    public @Type String type;
    public String id;
    public String sn;
    public String name;
    public String storeId = "";
    public String storeName;
    public String skuId;
    public String productId;

    public double price;
    public double originalPrice;
    public String thumbnail;
    public int quantity;
    public int showQuantity; //显示的数量
    public int allowApplyAftersalesQuantity; //可售后数量
    public Object weight;
    public double weightDifference;
    public double priceDifference;

    public String certificate; //校验码

    public double unitPri;
    public String createdDate,lastModifiedDate;
    public boolean isSelected;
    public boolean isFirstLoad = true;
    /**
     * Boxed, so it can hold null; isValidItem and isInvalidItem treat null as false.
     */
    public Boolean isAftersales; //可售后item

    public Object supplierId;
    public Object supplierName;

    public List<String> specifications;
    public boolean flagReviewed;

    public String packProductId;
    public String packProductName;

    public String packSkuId;
    public String packSkuName;
    public String packingName;
    public double subtotal;

    public String receiveCheckStatus; // 验货情况

    public boolean isDisableCouponAllowed;    //红包不可用
    public boolean isDisablePlatformAmount;    //平台资金不可用

    public String differenceStatus;
    public boolean isNewPrice;
    public boolean isNeedHeatBox;
    public int maxQuantityReturnPacking; //包装押金可退数量
    public double packingDeposit; //包装押金
    public Sku sku;

    public boolean isSample;

    /***
     * 验货情况  --已核验   未核验  核验失败
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReceiveCheckStatus {
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{}
    private static final String GIFT = "GIFT";

    private static final String GENERAL = "GENERAL";
    private static final String EXCHANGE = "EXCHANGE";

    public static String getGIFT() {
        return GIFT;
    }

    /**
     * Joins specifications with "/", writing a slash only once some text is already in the
     * builder. So ["500g", "box"] gives "500g/box", and a leading empty value adds nothing: ["",
     * "box"] gives "box".
     */
    public String getAllSkuValues() {
        if (specifications != null && specifications.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String skuV : specifications) {
                if (sb.toString().length() > 0) {
                    sb.append("/");
                }
                if (!TextUtils.isEmpty(skuV)) {
                    sb.append(skuV);
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    public String getOriginPrice() {
        return StringUtils.formatTwoDecimals(originalPrice);
    }

    /**
     * Gives "" when originalPrice is exactly 0. Otherwise it returns the formatted price, followed
     * by the spec values in parentheses when there are any, such as the price then "(500g/box)".
     */
    public String getOriginPriceWithSku() {
        if(originalPrice != 0){
            if (!TextUtils.isEmpty(getAllSkuValues())) {
                String sep="(";
                return StringUtils.formatTwoDecimals(originalPrice) + sep + getAllSkuValues() + ")";
            } else {
                return StringUtils.formatTwoDecimals(originalPrice);
            }
        } else {
            return "";
        }
    }

    public String getPrice() {
        return StringUtils.formatTwoDecimals(price);
    }

    /**
     * Same layout as getOriginPriceWithSku but for price, so a zero price also gives "".
     */
    public String getPriceWithSku() {
        if(price != 0){
            if (!TextUtils.isEmpty(getAllSkuValues())) {
                String sep="(";
                return StringUtils.formatTwoDecimals(price) + sep + getAllSkuValues() + ")";
            } else {
                return StringUtils.formatTwoDecimals(price);
            }
        } else {
            return "";
        }
    }

    public String getSubtotal() {
        return StringUtils.formatTwoDecimals(subtotal);
    }

    public String isAllowCouponOrPlatformBalance(Context context) {
        // The combined case is tested first; testing either flag alone first would hide the
        // both-disabled message. "" means both uses are allowed.
        if (isDisableCouponAllowed && isDisablePlatformAmount) {
            return context.getString(R.string.cant_use_coupon_and_balance);
        } else if (isDisablePlatformAmount) {
            return context.getString(R.string.cant_use_balance);
        } else if (isDisableCouponAllowed) {
            return context.getString(R.string.cant_use_coupon);
        } else {
            return "";
        }
    }

    public String getSuitName() {
        // Null when packProductName is null; otherwise packSkuName, if present, is appended with
        // no separator.
        String suitName = packProductName == null ? null : packProductName + (packSkuName == null ? "" : packSkuName);
        return suitName;
    }

    public String getSumSubtotalAndPriceDifference() {
        // The sum is taken before formatting: subtotal 30.0 with priceDifference -2.5 gives the
        // string for 27.5.
        return StringUtils.formatTwoDecimals(subtotal + priceDifference);
    }

    /***
     * 是否已核验成功   公共提供方法
     * @param receiveCheckStatus  验货情况
     */
    public boolean isReceiveCheckStatusSuccess(String receiveCheckStatus) {
        // Reads the argument, not the field, and calls equals on it, so the argument must not be
        // null.
        if (receiveCheckStatus.equals("SUCCESS")) {
            return true;
        }
        return false;
    }

    public boolean isValidItem() {
        return allowApplyAftersalesQuantity > 0 && Boolean.TRUE.equals(isAftersales);
    }

    /***
     * 失效或者可售后数量为0   返回true
     */
    public boolean isInvalidItem() {
        // Not the plain negation of isValidItem: it also flags a zero showQuantity. A negative
        // after-sales quantity with isAftersales TRUE and a nonzero showQuantity makes neither
        // method return true.
        return allowApplyAftersalesQuantity == 0 || !Boolean.TRUE.equals(isAftersales) || showQuantity == 0;
    }

    public String getReceiveCheckStatus(String receiveCheckStatus) {
        // Ignores its argument and reads the field. Null or PENDING give "未核验", SUCCESS gives
        // "已核验", FAIL gives "核验失败", and any other value gives "".
        if (this.receiveCheckStatus == null || "PENDING".equals(this.receiveCheckStatus)) {
            return "未核验";
        } else if (this.receiveCheckStatus.equals("SUCCESS")) {
            return "已核验";
        } else if (this.receiveCheckStatus.equals("FAIL")) {
            return "核验失败";
        }
        return "";
    }

    public String getTypeStr() {
        // A switch on a String needs type to be non-null. Codes other than the three listed give
        // "".
        switch (type) {
            case "GIFT":
                return "赠品";
            case "EXCHANGE":
                return "兑换商品";
            case "GENERAL":
                return "普通商品";
            default:
                return "";
        }
    }
    public String getSkuId() {
        return TextUtils.isEmpty(skuId) ? "" : skuId;
    }
}
