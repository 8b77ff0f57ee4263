package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups of product parameter name/value entries, Serializable because the Serializable Product
 * stores them.
 */
public class ProductPrams implements Serializable {

    public String group;

    public List<PramEntry> entries;

    public static class PramEntry implements Serializable {
        public String name;
        public String value;
    }
}
