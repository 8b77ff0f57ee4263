/*
 * Plain holder of a content, image, sn and title string.
 */
package com.torlador.kuaima.bean;

public class BizObject {

    public String content;
    public String image;
    public String sn;
    public String title;
}
