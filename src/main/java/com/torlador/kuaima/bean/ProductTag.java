/*
 * Serializable tag record pairing a display name with a tag key, plus server timestamps and a
 * visibility flag.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

public class ProductTag implements Serializable {

    public static final String TAG_PRODUCT_MARK = "productMarkLabels";
    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String name;
    public String tag;

    public boolean isShow;

    /**
     * Sets only name and tag; id and the dates stay null and isShow stays false.
     */
    public ProductTag(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }
}
