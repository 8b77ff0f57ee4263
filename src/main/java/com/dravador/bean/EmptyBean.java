package com.dravador.bean;

/**
 * 空数据 Bean
 */

public class EmptyBean {
}
