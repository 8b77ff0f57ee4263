/*
 * Groups promotions under one titled section with images and a max value, and sorts the section by
 * its type string.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class PromotionCollection {
    public boolean enabled;
    public String backImage, icon, id;
    public String title, subtitle;
    public String createdDate, lastModifiedDate, introduction;
    public List<PromotionModel> promotions;
    public int max;


    public static final String BIG_BRAND = "BIG_BRAND";
    public static final String SECKILL = "SECKILL";
    public static final String WORRY = "WORRY";
    public static final String SIX = "SIX";
    public static final String RECRUIT = "RECRUIT";

    public String type;

    /**
     * True only when type equals one of the five constants above; a null or unknown type gives
     * false, because equals is called on the constants and not on type.
     */
    public boolean isFourTypes() {
        return BIG_BRAND.equals(type) || SECKILL.equals(type)
                || WORRY.equals(type) || SIX.equals(type)
                || RECRUIT.equals(type);
    }
}
