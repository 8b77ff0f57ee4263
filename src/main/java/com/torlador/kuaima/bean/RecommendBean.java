/*
 * Wrapper holding a list of recommended products.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class RecommendBean {
    public List<Product> productList;
}
