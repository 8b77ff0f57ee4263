/*
 * One navigation entry with its name, url, normal and inverse icons, visibility flag, tag and
 * action string.
 */
package com.torlador.kuaima.bean;

public class Navigation {

    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String name;
    public String url;
    public String activityId;
    public boolean isShow;
    public String tag;
    public String systemId;
    public String icon;
    public String iconInverse;
    public String action;
}
