/*
 * Bundles the current selling period, the list of all periods, a time string and a promotion in
 * public fields.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class SellingPeriodRes {

    public SellingPeriod currSellingPeriod;
    public List<SellingPeriod> sellingPeriods;
    public String currTime;
    public PromotionModel promotion;

}
