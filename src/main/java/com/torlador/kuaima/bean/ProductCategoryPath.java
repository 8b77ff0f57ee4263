package com.torlador.kuaima.bean;

/**
 * Holds a product's first- and second-level category ids.
 */
public class ProductCategoryPath {
    public String productCategoryIdOne;
    public String productCategoryIdTwo;
}
