/*
 * One area node: id, name, full name, grade and tree path, all strings; it is Serializable so it
 * can travel inside AddressBean.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;

/**
 * [地址bean]<br/>
 * [地址bean]
 */
public class Area implements Serializable {
    public String treePath;
    public String grade;
    public String fullName;
    public String id;
    public String name;
}
