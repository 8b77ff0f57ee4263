/*
 * Top-of-home data: a sign-in flag, banner pictures and top navigation.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class HomeTopModel {
    public boolean isSignIn;
    public List<AdsPicture> banner;
    public List<Navigation> navigationTop;

    /**
     * True only when both lists are null or empty; isSignIn plays no part.
     */
    public boolean isEmpty() {
        return (navigationTop == null || navigationTop.isEmpty()) && (banner == null || banner.isEmpty());
    }

}
