/*
 * Maps integer authentication-review codes to display names. Both static lookups walk values() in
 * declaration order and compare the int code with ==, so a code such as 5 produces the AUTH_ING
 * constant or its label, never null.
 */
package com.torlador.kuaima.enums;

/**
 * 描述：认证状态枚举
 */
public enum AuthStatusEnum {
    AUTH_ING(0,"认证审核中"),
    AUTH_SUCCESS(1,"认证成功"),
    AUTH_FAILURE(2,"认证失败");

    private String name;
    private int code;

    /**
     * 构造方法
     *
     * @param code     枚举值
     * @param name 枚举描述
     */
    AuthStatusEnum(int code,String name) {
        this.name = name;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 根据传值对比匹配枚举，未匹配时返回 AUTH_ING
     */
    public static AuthStatusEnum getEnumByCode(int enumCode) {
        for (AuthStatusEnum mEnum : AuthStatusEnum.values()) {
            if (enumCode==(mEnum.code)) {
                return mEnum;
            }
        }
        return AUTH_ING;
    }

    /**
     * This uses the same scan as getEnumByCode but returns the label. Code 1 gives "认证成功", and an
     * unmatched code such as 7 gives AUTH_ING's label "认证审核中".
     */
    public static String getStrByCode(int enumCode) {
        for (AuthStatusEnum mEnum : AuthStatusEnum.values()) {
            if (enumCode==(mEnum.code)) {
                return mEnum.name;
            }
        }
        return AUTH_ING.getName();
    }
}
