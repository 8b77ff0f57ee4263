/*
 * Deposit workflow states, each carrying a display title. The lookup matches on the constant's own
 * name() rather than on a separate code.
 */
package com.torlador.kuaima.enums;

public enum DepositEnum{
    PENDING("待分配"),
    RETRIEVEING("待回收"),
    VERIFYING("待核验"),
    REFUNDING("待退款"),
    COMPLETE("完成"),
    CANCEL("取消");

    public String title;

    DepositEnum( String title) {
        this.title = title;
    }

    /**
     * 根据状态名取标题，未匹配时返回空字符串
     */
    public static String getEnumByStr(String status) {
        for (DepositEnum mEnum : DepositEnum.values()) {
            if (mEnum.name().equals(status)) {
                return mEnum.title;
            }
        }
        // A null status also ends here, because name().equals(null) is false, so no exception is
        // thrown.
        return "";
    }
}
