/*
 * One coupon entry in a list, combining per-entry usage and expiry state with the nested Coupon it
 * refers to.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

public class CouponListBean {

    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String name;
    public String code;
    public Coupon coupon;
    public String usedDate;
    public boolean hasExpired;
    public String effectiveTimeBegin;
    public String effectiveTimeEnd;
    public boolean isUsed;
    public boolean hasAvailable;
    public boolean hasBeAboutToOverdue;
    public double discount;

    public CouponListBean() {
    }

    /**
     * Uses this entry's effectiveTimeBegin, cut to 16 characters, when it is at least that long.
     * Otherwise it falls back to the coupon's formatted begin date, so coupon must be non-null in
     * that case.
     */
    public String getEffectiveTimeBegin() {
        if (TextUtils.isEmpty(this.effectiveTimeBegin) || this.effectiveTimeBegin.length() < 16) {
            return coupon.getFormatBeginDate();
        }

        return this.effectiveTimeBegin.substring(0, 16);
    }

    /**
     * Mirrors getEffectiveTimeBegin for the end time, and needs a non-null coupon on the same
     * fallback path.
     */
    public String getEffectiveTimeEnd() {
        if (TextUtils.isEmpty(this.effectiveTimeEnd) || this.effectiveTimeEnd.length() < 16) {
            return coupon.getFormatEndDate();
        }

        return this.effectiveTimeEnd.substring(0, 16);
    }
}
