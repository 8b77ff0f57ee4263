/*
 * Two-level menu model. Each MenuBean carries its display and routing fields plus a typed list of
 * ChildBean entries, but a ChildBean's own child field is untyped, so the nesting is only typed
 * one level deep.
 */
package com.torlador.kuaima.bean;

import java.util.List;

// 菜单栏目
public class MenuBean {

    public String id;
    public String createdDate;
    public String lastModifiedDate;
    public String name;
    /**
     * menuTree and parentId are untyped at this level, while ChildBean declares parentId as a
     * String.
     */
    public Object menuTree;
    public Object parentId;
    public String sys;
    public String url;
    public String type;
    public String tag;
    public String icon;
    public String method;
    public String action;
    public boolean isShow;

    public List<ChildBean> child;

    public static class ChildBean {

        public String id;
        public String createdDate;
        public String lastModifiedDate;
        public String name;
        public Object menuTree;
        public String parentId;
        public String iconImage;
        public String sys;
        public String url;
        public String type;
        public String tag;
        public String icon;
        public String method;
        public String action;
        public boolean isShow;

        public Object child;
    }
}
