/*
 * Named brand group whose order is a string rather than a number.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class HotBrandDto {
    public String id;
    public String name;
    public String order;
    public List<BrandBean> brands;
}
