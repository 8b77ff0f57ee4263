/*
 * Serializable salesman profile with contact details, area and a default flag.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SalesMan implements Serializable {
    public Object category;
    public Object team;
    public Object introduction;
    public String name;
    public String username;
    public String memberId;
    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String identity;
    public String mobile;
    public boolean isDefault;
    public Area area;
    public String areaId;

    /**
     * Both getters turn a null or empty field into "", so display code gets a non-null string; the
     * public fields themselves can still be null.
     */
    public String getIdentity() {
        return !TextUtils.isEmpty(identity) ? identity : "";
    }

    public String getName() {
        return !TextUtils.isEmpty(name) ? name : "";
    }
}
