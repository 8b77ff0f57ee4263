/*
 * Finds and type-checks the seven views of a NotReturnDepositAdapter child row and stores them in
 * the holder's fields: name, item deposit, quantity text, quantity control, bottom layout,
 * subtotal and refund button. unbind reverses this exactly once.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.widget.QuantityView;

/**
 * 未退押金列表
 */
public class NotReturnDepositAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private NotReturnDepositAdapter.ChildViewHolder target;

    @UiThread
    public NotReturnDepositAdapter$ChildViewHolder_ViewBinding(NotReturnDepositAdapter.ChildViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // type, so the child layout must contain all seven views.
        target.tv_name = Utils.findRequiredViewAsType(source, 2131231834, "field 'tv_name'", TextView.class);
        target.tvItemDeposit = Utils.findRequiredViewAsType(source, 2131231771, "field 'tvItemDeposit'", TextView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, 2131231879, "field 'tv_quantity'", TextView.class);
        target.quantityView = Utils.findRequiredViewAsType(source, 2131231358, "field 'quantityView'", QuantityView.class);
        target.llBottom_layout = Utils.findRequiredViewAsType(source, 2131231182, "field 'llBottom_layout'",
                LinearLayout.class);
        target.tv_subtotal = Utils.findRequiredViewAsType(source, 2131231940, "field 'tv_subtotal'", TextView.class);
        target.btn_refund = Utils.findRequiredViewAsType(source, 2131230851, "field 'btn_refund'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotReturnDepositAdapter.ChildViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw, so each binding is released
        // once.
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.tv_name = null;
        target.tvItemDeposit = null;
        target.tv_quantity = null;
        target.quantityView = null;
        target.llBottom_layout = null;
        target.tv_subtotal = null;
        target.btn_refund = null;
    }
}
