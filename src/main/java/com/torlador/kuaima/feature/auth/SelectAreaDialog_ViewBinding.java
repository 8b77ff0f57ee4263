/*
 * Looks up each view of SelectAreaDialog by resource id and stores it in the matching field, and
 * clears those fields again on unbind. Each lookup is required: ButterKnife's Utils throws if the
 * id is missing or the view has another type, naming the field in its message.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class SelectAreaDialog_ViewBinding implements Unbinder {
    private SelectAreaDialog target;

    @UiThread
    public SelectAreaDialog_ViewBinding(SelectAreaDialog target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_address_dialog, "field 'mRecycler'", RecyclerView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.mTv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTv_city'", TextView.class);
        target.mTv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTv_area'", TextView.class);
        target.mTv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'mTv_street'", TextView.class);
        target.mTv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTv_cancel'", TextView.class);
        // The indicator is kept as a plain View, so no type check is made.
        target.mIndicator = Utils.findRequiredView(source, R.id.item_indicator_address_dialog, "field 'mIndicator'");
        target.mLl_tab = Utils.findRequiredViewAsType(source, R.id.addressTabLayout, "field 'mLl_tab'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAreaDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.tipLayout = null;
        target.mTv_city = null;
        target.mTv_area = null;
        target.mTv_street = null;
        target.mTv_cancel = null;
        target.mIndicator = null;
        target.mLl_tab = null;
    }
}
