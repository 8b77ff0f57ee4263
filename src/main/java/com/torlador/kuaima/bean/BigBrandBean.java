package com.torlador.kuaima.bean;

/**
 * (首页)大牌云集 实体类
 *
 */

public class BigBrandBean extends PromotionCollection{

}
