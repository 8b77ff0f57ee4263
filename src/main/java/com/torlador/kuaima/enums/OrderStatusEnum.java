/*
 * Pairs each order state's string code, such as "PENDING_SHIPMENT", with a display name. Both
 * lookups scan values() comparing the argument with equals. Any code outside the nine listed ones
 * resolves to the pending-payment constant, so callers always get a usable value.
 */
package com.torlador.kuaima.enums;

/**
 * 描述：订单枚举
 */
public enum OrderStatusEnum {
    /**
     * 待付款
     */
    ORDER_STATUS_WAIT_PAY("PENDING_PAYMENT", "待付款"),
    /**
     * 待审核
     */
    ORDER_STATUS_WAIT_REVIEW("PENDING_REVIEW", "待审核"),
    /**
     * 待发货
     */
    ORDER_STATUS_WAIT_SHIPMENT("PENDING_SHIPMENT", "待发货"),
    /**
     * 已发货
     */
    ORDER_STATUS_SHIPPED("SHIPPED", "已发货"),
    /**
     * 已收货
     */
    ORDER_STATUS_RECEIVED("RECEIVED", "已收货"),
    /**
     * 已完成
     */
    ORDER_STATUS_COMPLETED("COMPLETED", "已完成"),
    /**
     * 已失败
     */
    ORDER_STATUS_FAILED("FAILED", "已失败"),

    /**
     * 已取消
     */
    ORDER_STATUS_ALREADY_CANCEL("CANCELED", "已取消"),
    /**
     * 已拒绝
     */
    ORDER_STATUS_DENIED("DENIED", "已拒绝");

    /**
     * name is the label returned by getName and getStrByCode, and code is the only value the
     * lookups compare against.
     */
    private String name;
    private String code;

    /**
     * 构造方法
     *
     * @param code     枚举值
     * @param name 枚举描述
     */
    OrderStatusEnum(String code, String name) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 根据传值对比匹配枚举，未匹配时返回 ORDER_STATUS_WAIT_PAY
     */
    public static OrderStatusEnum getEnumByCode(String enumCode) {
        for (OrderStatusEnum mEnum : OrderStatusEnum.values()) {
            // enumCode is the receiver of equals, so a null code throws NullPointerException
            // before the fallback is reached.
            if (enumCode.equals(mEnum.code)) {
                return mEnum;
            }
        }
        return ORDER_STATUS_WAIT_PAY;
    }

    /**
     * "SHIPPED" gives "已发货". "UNKNOWN" matches nothing and gives the pending-payment label "待付款".
     */
    public static String getStrByCode(String enumCode) {
        for (OrderStatusEnum mEnum : OrderStatusEnum.values()) {
            if (enumCode.equals(mEnum.code)) {
                return mEnum.name;
            }
        }
        return ORDER_STATUS_WAIT_PAY.getName();
    }
}
