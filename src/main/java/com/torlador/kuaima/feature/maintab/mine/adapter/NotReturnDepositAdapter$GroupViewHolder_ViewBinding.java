/*
 * Finds and type-checks the order-number and order-status text views of a NotReturnDepositAdapter
 * group row and stores them in the holder. unbind nulls both fields and throws if called a second
 * time.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 未退押金列表
 */
public class NotReturnDepositAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private NotReturnDepositAdapter.GroupViewHolder target;

    @UiThread
    public NotReturnDepositAdapter$GroupViewHolder_ViewBinding(NotReturnDepositAdapter.GroupViewHolder target,
            View source) {
        this.target = target;

        target.tvOrderNo = Utils.findRequiredViewAsType(source, 2131231845, "field 'tvOrderNo'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, 2131231849, "field 'tvOrderStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotReturnDepositAdapter.GroupViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target cleared, a repeated unbind fails fast rather than nulling fields twice.
        this.target = null;

        target.tvOrderNo = null;
        target.tvOrderStatus = null;
    }
}
