/*
 * Hot activity entry with id, name, value, image, order and remark strings, plus its products.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class HotActivityBean {
    public String id;
    public String name;
    public String value;
    public String image;
    public String order;
    public String remark;
    public List<Product> products;
}
