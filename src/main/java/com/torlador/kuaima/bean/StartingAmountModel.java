/*
 * Plain data holder for starting-amount thresholds, some as strings.
 */
package com.torlador.kuaima.bean;

public class StartingAmountModel {
    public double freshStartingAmount;//自营起送金额
    public String buyAgainFreshStartingAmount;//自营复购起送金额
    public String buyAgainOrderStartingAmount;
}
