/*
 * Contract for items that supply a suspension tag and report whether it is shown.
 */
package com.torlador.kuaima.bean;

public interface ISuspensionInterface {
    String getSuspensionTag();
    boolean isShowSuspension();
}
