/*
 * Groups one specification name with its selectable values; Serializable.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品 SKU规格
 *
 */
public class SpecificationItem implements Serializable {
    public String name;   //规格
    public List<SpecificationValue> entries; //规格值
    /**
     * Starts at -1, an index outside any entries list.
     */
    public int checkPosi = -1;
}
