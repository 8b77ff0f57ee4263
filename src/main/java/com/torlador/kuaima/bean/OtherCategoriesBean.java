/*
 * Pairs banner pictures with a Category list.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class OtherCategoriesBean {

    public List<AdsPicture> banner;
    public List<Category> categorys;
}
