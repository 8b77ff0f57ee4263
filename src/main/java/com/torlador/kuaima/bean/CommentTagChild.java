/*
 * One review tag: its name, a selection type string and an int count.
 */
package com.torlador.kuaima.bean;

public class CommentTagChild {

    public String name;//标签名
    public String type;//0为默认，1位选中
    public int value;//大于或等于0的值，表示相同属性的人数

}
