/*
 * Fills the three view fields of a BigBrandAdapter.ViewHolder from its item view and clears them
 * again in unbind(), which may run only once; a second call throws.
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

public class BigBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BigBrandAdapter.ViewHolder target;

    @UiThread
    public BigBrandAdapter$ViewHolder_ViewBinding(BigBrandAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // The image id comes from the Material library's R class, so the item layout must contain
        // a view with that id; each lookup throws if its view is missing or of another type.
        viewHolder.ivGoods = Utils.findRequiredViewAsType(view, R.id.image, "field 'ivGoods'", ImageView.class);
        viewHolder.tvName = Utils.findRequiredViewAsType(view, 2131231834, "field 'tvName'", TextView.class);
        viewHolder.tv_subtitle = Utils.findRequiredViewAsType(view, 2131231939, "field 'tv_subtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigBrandAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivGoods = null;
            viewHolder.tvName = null;
            viewHolder.tv_subtitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
