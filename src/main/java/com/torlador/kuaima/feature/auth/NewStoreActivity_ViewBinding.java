/*
 * Butter Knife binding that copies the nine views of the layout into NewStoreActivity's fields
 * when constructed and sets them back to null on unbind, which may run only once.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class NewStoreActivity_ViewBinding implements Unbinder {

    private NewStoreActivity target;

    @UiThread
    public NewStoreActivity_ViewBinding(NewStoreActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so a layout change surfaces at bind time.
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.tv_level1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tv_level1'", TextView.class);
        target.tv_level2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'tv_level2'", TextView.class);
        target.tv_level3 = Utils.findRequiredViewAsType(source, R.id.tv_level3, "field 'tv_level3'", TextView.class);
        // mIndicator is declared as a plain View, so no cast is needed.
        target.mIndicator = Utils.findRequiredView(source, R.id.mIndicator, "field 'mIndicator'");
        target.mLl_tab = Utils.findRequiredViewAsType(source, R.id.mLl_tab, "field 'mLl_tab'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewStoreActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, code still running in the activity, such as the indicator animation
        // listener, must check its view fields for null.
        target.tvLogout = null;
        target.ivClose = null;
        target.mRecycler = null;
        target.tipLayout = null;
        target.tv_level1 = null;
        target.tv_level2 = null;
        target.tv_level3 = null;
        target.mIndicator = null;
        target.mLl_tab = null;
    }
}
