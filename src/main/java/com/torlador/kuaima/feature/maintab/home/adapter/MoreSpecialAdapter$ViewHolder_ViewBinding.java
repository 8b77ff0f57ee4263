/*
 * Binds the three view fields of MoreSpecialAdapter.ViewHolder from one row view and clears them
 * on unbind. Each lookup throws if its id is missing or has another type. unbind() nulls the
 * target first, so a second call throws "Bindings already cleared."
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.R;

public class MoreSpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoreSpecialAdapter.ViewHolder target;

    @UiThread
    public MoreSpecialAdapter$ViewHolder_ViewBinding(MoreSpecialAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // The image id comes from the Material components R class, while the name and subtitle ids
        // come from the app's own R class.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivGoods'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, com.torlador.kuaima.R.id.tvName, "field 'tvName'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, com.torlador.kuaima.R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreSpecialAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.tvName = null;
        target.tv_subtitle = null;
    }
}
