/*
 * Looks up the list, tip and refresh views of MergeArrearsActivity by ID and stores them in its
 * fields; unbind clears those fields and throws IllegalStateException on a second call, since the
 * first call nulls target.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class MergeArrearsActivity_ViewBinding implements Unbinder {
    private MergeArrearsActivity target;

    @UiThread
    public MergeArrearsActivity_ViewBinding(MergeArrearsActivity target, View source) {
        this.target = target;

        // Each lookup throws when the ID is missing from source or the view has a different class,
        // so binding fails early instead of leaving a null field.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MergeArrearsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.tipLayout = null;
        target.refreshLayout = null;
    }
}
