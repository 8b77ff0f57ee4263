/*
 * A list of CollectBean entries with an integer total.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class MyCollectionBean {
    public List<CollectBean> content;
    public int total;
}
