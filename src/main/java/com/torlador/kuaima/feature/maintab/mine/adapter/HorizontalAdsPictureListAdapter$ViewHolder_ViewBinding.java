/*
 * Binds the single ivGoods image view of a HorizontalAdsPictureListAdapter.ViewHolder from its
 * item view, throwing if the view is missing or has the wrong type. unbind clears the field and
 * may be called only once.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HorizontalAdsPictureListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HorizontalAdsPictureListAdapter.ViewHolder target;

    @UiThread
    public HorizontalAdsPictureListAdapter$ViewHolder_ViewBinding(HorizontalAdsPictureListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivGoods = Utils.findRequiredViewAsType(source, 2131231076, "field 'ivGoods'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalAdsPictureListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target already null, any later unbind call throws.
        this.target = null;

        target.ivGoods = null;
    }
}
