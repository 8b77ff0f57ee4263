/*
 * RecPagerAdapter calls it with true for the new primary page and false for the previous one.
 */
package com.torlador.kuaima.feature.maintab.home.nestedrecyclerview;

/**
 * A pager page hears when it becomes the page shown or stops being it.
 */
public interface OnUserVisibleChange {
    void onUserVisibleChange(boolean visible);
}
