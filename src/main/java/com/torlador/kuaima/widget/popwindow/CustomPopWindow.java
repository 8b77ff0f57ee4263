/*
 * Wraps a PopupWindow that is built once from a PopupWindowBuilder's settings, then only shown as
 * a drop-down and dismissed. The builder defaults to WRAP_CONTENT on both sides, not focusable and
 * not outside-touchable. If no view was set, create supplies an empty View.
 */
package com.torlador.kuaima.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow made with a builder: content view, focus, outside touch and size.
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // All builder values are read once here. Changing the builder later does not affect this
        // window.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // PopupWindow needs a background drawable to dismiss on an outside touch on older platform
        // releases. Colour 0 keeps that background invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Returns this so the call can be chained onto create().
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private boolean focusable;
        private boolean outsideTouchable;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Pixel sizes, or the LayoutParams constants MATCH_PARENT and WRAP_CONTENT, passed
         * straight to PopupWindow.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * A missing view is replaced by an empty View, so the PopupWindow never gets null content.
         */
        public CustomPopWindow create() {
            if (view == null) view = new View(context);
            return new CustomPopWindow(this);
        }
    }
}
