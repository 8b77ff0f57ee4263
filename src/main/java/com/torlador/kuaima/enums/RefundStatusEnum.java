/*
 * Refund states keyed by string codes with labels. TYPE_ALL carries an empty code and the label
 * "全部". Lookups compare the argument with equals in declaration order and default to TYPE_PENDING.
 */
package com.torlador.kuaima.enums;

/**
 * 描述：状态枚举
 */
public enum RefundStatusEnum {
    /**
     * Because this constant is scanned first, passing "" to either lookup matches TYPE_ALL rather
     * than reaching the TYPE_PENDING fallback.
     */
    TYPE_ALL("", "全部"),
    TYPE_PENDING("PENDING", "审核中"),
    TYPE_APPROVED("APPROVED", "审核通过"),
    TYPE_FAILED("FAILED", "退货失败"),
    TYPE_COMPLETED("COMPLETED", "已退货"),
    TYPE_CANCELED("CANCELED", "已取消");

    /**
     * These are public fields with no getters, so callers read name and code directly, as
     * getStrByCode does for TYPE_PENDING.name.
     */
    public String name;
    public String code;

    /**
     * 构造方法
     *
     * @param code     枚举值
     * @param name 枚举描述
     */
    RefundStatusEnum( String code,String name) {
        this.name = name;
        this.code = code;
    }

    /**
     * 根据传值对比匹配枚举，未匹配时返回 TYPE_PENDING
     */
    public static RefundStatusEnum getEnumByCode(String enumCode) {
        for (RefundStatusEnum mEnum : RefundStatusEnum.values()) {
            if (enumCode.equals(mEnum.code)) {
                return mEnum;
            }
        }
        return TYPE_PENDING;
    }

    public static String getStrByCode(String enumCode) {
        for (RefundStatusEnum mEnum : RefundStatusEnum.values()) {
            if (enumCode.equals(mEnum.code)) {
                return mEnum.name;
            }
        }
        return TYPE_PENDING.name;
    }
}
