/*
 * Inflates a fixed layout resource rooted in a LinearLayout and checks in bind for two required
 * TextView children, throwing with the resource name of the first one missing. Only the root is
 * exposed, through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemOrderPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText,
        @NonNull TextView payName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated view, which bind needs, instead of the
        // parent.
        View root = inflater.inflate(2131427571, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderPaymentBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = 2131231858;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131231859;
            TextView payName = ViewBindings.findChildViewById(rootView, id);
            if (payName == null) {
                break missingId;
            }

            // Reached only when both children exist; the cast throws if the root is not a
            // LinearLayout.
            return new ItemOrderPaymentBinding((LinearLayout) rootView, valueText, payName);
        }
        // id is the first or second ID, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
