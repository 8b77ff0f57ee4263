package com.torlador.kuaima.feature;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.util2.DensityUtils;

/**
 * Makes the status bar translucent black and shifts a toolbar down beneath it. The bar's alpha is
 * scaled from 0 to 1 into 0 to 255, so 0.5 rounds to 128. A toolbar with a fixed positive height
 * grows by the bar height, for example 168 px plus 72 px gives 240 px. Its top padding also grows
 * by the bar height, so wrap_content or match_parent toolbars, which are not positive, grow
 * through padding alone.
 */
final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Lays the toolbar under a translucent status bar: the bar gets black at the given alpha and
     * the toolbar grows by the bar's height so its content stays below it.
     */
    static void fitToolbar(Activity activity, Toolbar toolbar, float alpha) {
        activity.getWindow().setStatusBarColor(Color.argb(Math.round(alpha * 255), 0, 0, 0));
        if (toolbar == null) {
            return;
        }
        int statusBarHeight = DensityUtils.getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }
}
