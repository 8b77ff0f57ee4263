/*
 * Checkout data: receiver, orders, arrears, balances, delivery times and shipping methods. The
 * helpers group delivery times by name, pick order items flagged for a heat box, join platform
 * balance ids, and decide whether first-order credit is allowed.
 */
package com.torlador.kuaima.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util2.StringUtils;

/**
 * [提交订单时所用到的实体类]<br/>
 * [提交订单时所用到的实体类]
 */
public class CheckOutOrder {

    /**
     * isBanCashOnDelivery 是否允许货到付款，为true说明禁用货到付款
     * reasonOfBanCashOnDelivery 禁用货到付款原因
     */
    public boolean isPresell;
    public boolean isNeedHeatBox;
    public ReceiverDTO defaultReceiver;
    public String specialNewPeople;
    public List<Order> orders;
    public double arrearsAmount;
    public ArrayList<Arrears> arrearsList;

    //保证余额
    public double availableBalance;


    public List<PlatformBalance> platformBalances;
    public double platformBalance;
    public List<DeliveryTime> deliveryTimes;
    public List<ShippingMethod> shippingMethods;
    public boolean hasDisablePlatformAmountProduct; //是否存在不使用平台币的商品

    public String alert;//告警提示讯息

    public boolean isAllowFirstOrderPayCredit() {
        // True only when isFirstOrderArrearsBalance is set and specialNewPeople is null or exactly
        // "1".
        return isFirstOrderArrearsBalance && (specialNewPeople == null || specialNewPeople.equals("1"));
    }

    /**
     * A static nested type, so it can be created without a CheckOutOrder.
     */
    public static class ShippingMethod {
        public String id;
        public String icon;
        public String name;
    }

    public boolean isFirstOrderArrearsBalance;
    public boolean isBanCashOnDelivery;
    public String reasonOfBanCashOnDelivery;


    public String getArrearsAmount() {
        return StringUtils.formatTwoDecimals(arrearsAmount);
    }


    /**
     * 获取修饰后的配送时间
     */
    public ArrayList<DeliveryTimeKey> getDeliveryTimes() {
        // A null or empty list gives null.
        if (deliveryTimes == null || deliveryTimes.size() <= 0) {
            return null;
        }
        // LinkedHashMap keeps names in first-seen order. Example: names A, B, A give group A with
        // the first and third entries, then group B with the second.
        Map<String, List<DeliveryTime>> timeMap = new LinkedHashMap<>();

        for (DeliveryTime time : deliveryTimes) {
            List<DeliveryTime> times = timeMap.get(time.name); //日期
            if (times == null) {
                times = new ArrayList<>();
                times.add(time);
                timeMap.put(time.name, times);
            } else {
                times.add(time);
            }
        }
        ArrayList<DeliveryTimeKey> timeKeys = new ArrayList<>();
        for (Map.Entry entry : timeMap.entrySet()
                ) {
            DeliveryTimeKey timeKey = new DeliveryTimeKey();
            // Each map key becomes one DeliveryTimeKey carrying its list of periods.
            timeKey.name = (String) entry.getKey();
            timeKey.timePeriods = (List<DeliveryTime>) entry.getValue();
            timeKeys.add(timeKey);
        }
        return timeKeys;
    }

    public ArrayList<OrderItem> getNeedCoolerBoxOrderItems() {
        // Null or empty orders give null.
        if (orders == null || orders.size() <= 0) {
            return null;
        }
        // Reads only the first order's items, and that list must be non-null.
        ArrayList<OrderItem> items = orders.get(0).orderItems;
        ArrayList<OrderItem> coolerBoxItems = new ArrayList<>();
        for (OrderItem item : items) {
            // Filters on isNeedHeatBox; the result can be empty but is never null here.
            if (item.isNeedHeatBox) {
                coolerBoxItems.add(item);
            }
        }
        return coolerBoxItems;
    }

    /**
     * 返回平台币id以拼接的形式
     */
    public String getPlatformBalanceIds() {
        // A null or empty list gives "".
        if (platformBalances == null || platformBalances.size() <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (PlatformBalance balance : platformBalances) {
            // A comma goes before every id except the first, so ids 3 and 7 give 3,7.
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(balance.id);
        }
        return builder.toString();
    }
}
