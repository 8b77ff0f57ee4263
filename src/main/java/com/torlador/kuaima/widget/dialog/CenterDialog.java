/*
 * Centres the BottomDialog window, which also leaves it content-width and without the slide
 * animation.
 */
package com.torlador.kuaima.widget.dialog;

import android.view.Gravity;

/**
 * Like BottomDialog, but centred on the screen.
 */
public abstract class CenterDialog extends BottomDialog {

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
