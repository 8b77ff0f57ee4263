package com.torlador.kuaima.bean;

/**
 * code is numeric, while desc and name are text.
 */
public class OrderLogType {

    public int code;//代码
    public String desc;//内容
    public String name;//名称
}
