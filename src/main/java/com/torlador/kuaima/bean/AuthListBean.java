/*
 * One identity verification record: name, ID card number, status, error cause and default flag,
 * all held as strings.
 */
package com.torlador.kuaima.bean;

public class AuthListBean {

    public String status;
    public String id;
    public String userId;
    public String isDefault;
    public String errorCause;
    public String idcard;
    public String name;
}
