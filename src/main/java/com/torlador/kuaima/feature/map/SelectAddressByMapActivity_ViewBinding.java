/*
 * Fills the activity's four annotated view fields by looking up each id in the given root view and
 * casting it to the declared type. A missing view makes the lookup throw an exception that names
 * the field. The activity binds in onCreate, before initViews uses iv_reStartLocation, and calls
 * unbind in onDestroy, which clears the fields.
 */
package com.torlador.kuaima.feature.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class SelectAddressByMapActivity_ViewBinding implements Unbinder {
    private SelectAddressByMapActivity target;

    @UiThread
    public SelectAddressByMapActivity_ViewBinding(SelectAddressByMapActivity target, View source) {
        this.target = target;

        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        target.mLvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mLvSearch'", ListView.class);
        target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
        target.iv_reStartLocation = Utils.findRequiredViewAsType(source, R.id.iv_reStartLocation, "field 'iv_reStartLocation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressByMapActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlSearch = null;
        target.mLvSearch = null;
        target.ll_map = null;
        target.iv_reStartLocation = null;
    }
}
