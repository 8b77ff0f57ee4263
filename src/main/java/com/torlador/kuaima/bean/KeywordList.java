/*
 * Search keyword record with a keyword, a keywords string and a category name.
 */
package com.torlador.kuaima.bean;

public class KeywordList {
    public String keyword;
    public String keywords;
    public String categoryName;
}
