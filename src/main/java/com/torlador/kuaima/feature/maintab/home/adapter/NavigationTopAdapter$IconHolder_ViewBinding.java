/*
 * Binds the container, icon and name views of NavigationTopAdapter.IconHolder from one grid cell
 * and clears them on unbind. Each lookup throws when an id is missing or has another type, and the
 * quoted field name appears in that error.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class NavigationTopAdapter$IconHolder_ViewBinding implements Unbinder {
    private NavigationTopAdapter.IconHolder target;

    @UiThread
    public NavigationTopAdapter$IconHolder_ViewBinding(NavigationTopAdapter.IconHolder target,
            View source) {
        this.target = target;

        target.ll_icons = Utils.findRequiredViewAsType(source, R.id.ll_icons, "field 'll_icons'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationTopAdapter.IconHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes a second unbind() hit the null check
        // and throw instead of running again.
        this.target = null;

        target.ll_icons = null;
        target.ivIcon = null;
        target.tvName = null;
    }
}
