/*
 * Maps int codes 0 and 1 to the labels 男 and 女. Both lookups scan values() with ==, so any other
 * integer, for example 2 or -1, resolves to MAN and its label.
 */
package com.torlador.kuaima.enums;

/**
 * 描述：性别枚举
 */
public enum SexEnum {
    MAN(0, "男"),
    WOMAN(1, "女");

    /**
     * These fields are package-private, so only code in this package reads them directly. From
     * elsewhere, getStrByCode is the way to obtain the label.
     */
    String name;
    int code;

    /**
     * 构造方法
     * @param code     枚举值
     * @param name 枚举描述
     */
    SexEnum(int code,String name) {
        this.name = name;
        this.code = code;
    }
    /**
     * 根据传值对比匹配枚举，未匹配时返回 MAN
     */
    public static SexEnum getEnumByCode(int enumCode) {
        for (SexEnum mEnum : SexEnum.values()) {
            if (enumCode==(mEnum.code)) {
                return mEnum;
            }
        }
        return MAN;
    }

    public static String getStrByCode(int enumCode) {
        for (SexEnum mEnum : SexEnum.values()) {
            if (enumCode==(mEnum.code)) {
                return mEnum.name;
            }
        }
        return MAN.name;
    }
}
