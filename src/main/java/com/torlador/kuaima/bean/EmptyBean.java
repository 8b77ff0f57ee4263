package com.torlador.kuaima.bean;

/**
 * 空白类
 */
public class EmptyBean {
}
