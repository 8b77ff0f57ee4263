/*
 * Assigns the list, tip layout and cancel text views of SelectSalesDialog from the given root view
 * by id, failing if one is missing or of the wrong type. unbind nulls them and can run only once;
 * SelectSalesDialog calls it from onDestroy.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class SelectSalesDialog_ViewBinding implements Unbinder {
    private SelectSalesDialog target;

    @UiThread
    public SelectSalesDialog_ViewBinding(SelectSalesDialog target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSalesDialog target = this.target;
        // Throws on a second call, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.tipLayout = null;
        target.tvCancel = null;
    }
}
