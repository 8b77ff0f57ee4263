/*
 * Adds nothing to PromotionCollection; it only gives it a separate type.
 */
package com.torlador.kuaima.bean;

public class WorryPromotion extends PromotionCollection {
}
