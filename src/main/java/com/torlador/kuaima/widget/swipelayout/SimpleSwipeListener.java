/*
 * Gives empty bodies to the start-close, hand-release and update callbacks; ItemSwipeListener
 * below extends it.
 */
package com.torlador.kuaima.widget.swipelayout;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, int xvel, int yvel) {

    }

    @Override
    public void onUpdate(SwipeLayout layout, float dx, float dy) {

    }
}
