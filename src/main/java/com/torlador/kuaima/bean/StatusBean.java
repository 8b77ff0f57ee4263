/*
 * Plain data holder: code, account, description and name.
 */
package com.torlador.kuaima.bean;

public class StatusBean {

    public int code;
    public String account;
    public String desc;
    public String name;
}
