/*
 * Serializable registration form state that collects area, street, category, store, password, code
 * and location fields, plus an optional salesman.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class RegisterBean implements Serializable {
    public String captchaId;

    public String areaId;
    public String areaName;

    public String streetId;
    public String streetName;

    public String receiverClassId;
    public String receiverClassName;

    public String storeName;

    public String pwd;
    public String confirmPwd;

    public String spreadMemberUsername;

    public String vcode;

    public String userName;

    public String consignee_call;

    public String detailAddr;

    public String consignee;

    public double lng, lat;

    public SalesMan salesMan;

    /**
     * Returns the salesman's id, or "" when salesMan is null or its id is null or empty, so
     * callers never receive null.
     */
    public String getSalesId() {
        return salesMan != null && !TextUtils.isEmpty(salesMan.id) ? salesMan.id : "";
    }

}
