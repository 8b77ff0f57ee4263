/*
 * Store review states keyed by the digit strings "0" to "3", each with a label. Lookups compare
 * with equals, so the value must be passed as exact text: "2" matches REVIEW_PASS, while "02" or "
 * 2" fall through to the default.
 */
package com.torlador.kuaima.enums;

/**
 * 描述：门店审核状态状态枚举
 */
public enum StoreVerifyStatus {
    SUBMIT("0", "提交"),
    UNREVIEWED("1", "待审核"),
    REVIEW_PASS("2", "审核通过"),
    FAIL("3", "审核不通过");

    private String name;
    private String code;

    StoreVerifyStatus(String code, String name) {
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
     * 根据传值对比匹配枚举，未匹配时返回 UNREVIEWED
     */
    public static StoreVerifyStatus getEnumByCode(String enumCode) {
        for (StoreVerifyStatus mEnum : StoreVerifyStatus.values()) {
            if (enumCode.equals(mEnum.code)) {
                return mEnum;
            }
        }
        return UNREVIEWED;
    }

    public static String getStrByCode(String enumCode) {
        for (StoreVerifyStatus mEnum : StoreVerifyStatus.values()) {
            if (enumCode.equals(mEnum.code)) {
                return mEnum.name;
            }
        }
        // An unmatched code returns UNREVIEWED's label "待审核", not SUBMIT's, even though SUBMIT
        // owns code "0".
        return StoreVerifyStatus.UNREVIEWED.getName();
    }

}
