/*
 * Pairs the setup navigation entries with the top-level menu list; only menus has a getter.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class MenuTree {

    public List<Navigation> setUp;
    public List<MenuBean> menus;

    public List<MenuBean> getMenus() {
        return menus;
    }

}
