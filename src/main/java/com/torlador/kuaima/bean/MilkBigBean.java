/*
 * Groups recommended categories, banner and center ad pictures, and a product list.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class MilkBigBean {

    public List<Category> recCategory;
    public List<AdsPicture> banner;
    public List<AdsPicture> centerAd;

    public List<Product> products;

}
