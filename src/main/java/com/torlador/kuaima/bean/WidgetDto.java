package com.torlador.kuaima.bean;

/**
 * 商品详情挂件（GoodsApi.widget），应用未读取其字段
 */
public class WidgetDto {
}
