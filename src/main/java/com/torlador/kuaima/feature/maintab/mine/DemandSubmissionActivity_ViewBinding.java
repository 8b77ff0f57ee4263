/*
 * Connects DemandSubmissionActivity to its layout: the constructor looks up six required views by
 * ID, stores each in the matching field of the target, and wires the submit button to the target's
 * onClick through a debouncing listener; unbind undoes all of it and may run only once per
 * binding.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.NGridView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class DemandSubmissionActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that a second unbind call can be detected; null means the bindings are
     * already cleared.
     */
    private DemandSubmissionActivity target;

    /**
     * Kept so that unbind can detach the click listener from the submit button.
     */
    private View submitView;

    @UiThread
    public DemandSubmissionActivity_ViewBinding(final DemandSubmissionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent from source or the view is not of the
        // given class, so a layout that drops one of these IDs fails here at bind time.
        target.et_goodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'et_goodsName'", EditText.class);
        target.etSku = Utils.findRequiredViewAsType(source, R.id.et_sku, "field 'etSku'", EditText.class);
        target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
        target.et_quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'et_quantity'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NGridView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DemandSubmissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_goodsName = null;
        target.etSku = null;
        target.etBrand = null;
        target.et_quantity = null;
        target.gridView = null;
        target.tipLayout = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
