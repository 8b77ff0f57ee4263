/*
 * Plain record of an ad slot: image, name, integer width and height, and two date strings.
 */
package com.torlador.kuaima.bean;

/**
 * [广告位信息]<br/>
 */
public class AdvSpace {
    public String img;
    public int width;
    public String name;
    public String createdDate;

    public String lastModifiedDate;
    public String id;
    public int height;

}
