/*
 * Holds one specification value and whether it is selected; Serializable.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

/**
 * 商品 SKU值
 *
 */
public class SpecificationValue implements Serializable {
    public String id;
    public String value;
    public boolean isSelected;
}
