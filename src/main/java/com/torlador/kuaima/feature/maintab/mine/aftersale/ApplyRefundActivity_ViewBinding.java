/*
 * Looks up the activity's views by id, fills its view fields, and sends clicks on the apply and
 * back views to its onClick. Unbind clears those fields and both click listeners. It can run only
 * once, and a second call throws IllegalStateException.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.dravador.widget.TipLayout;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
    private ApplyRefundActivity target;

    /**
     * Kept so that unbind can remove the click listeners set in the constructor.
     */
    private View btnApplyView;
    private View backView;

    @UiThread
    public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
        this.target = target;

        View view;
        // Fails when the id is missing or the view has a different type. The string names the
        // field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.cbCheckCaculate = Utils.findRequiredViewAsType(source, R.id.cbCheckCaculate, "field 'cbCheckCaculate'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'onClick'");
        target.btn_apply = Utils.castView(view, R.id.btn_apply, "field 'btn_apply'", Button.class);
        btnApplyView = view;
        // The debouncing listener drops a click that arrives right after one it has just handled,
        // so a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyRefundActivity target = this.target;
        // Target also works as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.cbCheckCaculate = null;
        target.btn_apply = null;
        target.tv_total_price = null;
        target.tipLayout = null;
        target.tv_order_no = null;

        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
