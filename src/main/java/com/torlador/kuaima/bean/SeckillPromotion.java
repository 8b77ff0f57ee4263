/*
 * Empty subclass: inherits all of PromotionCollection under its own type name.
 */
package com.torlador.kuaima.bean;

public class SeckillPromotion extends PromotionCollection {
}
