/*
 * Holds fixed numeric ad tag ids as compile-time constants, in one long-typed group and one
 * int-typed group.
 */
package com.dravador.util;

public class AdTagConfig {
    public final static long COMMENT_CENTER_TOP = 48;
    public final static long CART_ADS = 49;

    /**
     * This int-typed group runs consecutively from 29 through 34.
     */
    public final static int BEAUTY = 29;
    public final static int MOTHER_AND_BABY = 30;
    public final static int NUTRITION_AND_HEALTH_CARE = 31;
    public final static int HOUSEHOLD = 32;
    public final static int IMPORTED_FOOD = 33;
    public final static int MILK_PAPER_DIAPER = 34;
}
