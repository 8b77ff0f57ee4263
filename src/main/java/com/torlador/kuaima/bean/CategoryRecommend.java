/*
 * Recommended category data: banner ad pictures plus a list of recommended categories.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class CategoryRecommend {

    public List<AdsPicture> banner;
    public List<Category> recCategory;


}
