/*
 * Binds the two image views of a DisplayLocalImgAdapter.ViewHolder from an inflated item view and
 * clears them again on unbind. The constructor looks up each view by id and throws if a view is
 * missing or has the wrong type. unbind nulls the holder's fields and may run only once.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DisplayLocalImgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DisplayLocalImgAdapter.ViewHolder target;

    @UiThread
    public DisplayLocalImgAdapter$ViewHolder_ViewBinding(DisplayLocalImgAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivLocalImg = Utils.findRequiredViewAsType(source, 2131231083, "field 'ivLocalImg'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, 2131231069, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DisplayLocalImgAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call throw instead of silently
        // passing.
        this.target = null;

        target.ivLocalImg = null;
        target.ivDelete = null;
    }
}
