/*
 * Wraps the dialog_fragment_withdraw_des layout, rooted in a LinearLayout, in a binding that keeps
 * only the root. bind requires one TextView with the id tv_withdraw_description and throws if it
 * is absent.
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

import com.torlador.kuaima.R;

public final class DialogFragmentWithdrawDesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Private; bind creates an instance only after the description view has been found.
     */
    private DialogFragmentWithdrawDesBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tv_withdraw_description
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentWithdrawDesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentWithdrawDesBinding inflateWithAttach(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // attachToRoot is false, so root is this layout's own LinearLayout, as bind's cast
        // requires.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_withdraw_des, parent, false);

        if (attach) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogFragmentWithdrawDesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only required view, so it is the only id the error message can name.
            id = R.id.tv_withdraw_description;
            TextView tv_withdraw_description = ViewBindings.findChildViewById(rootView, id);
            if (tv_withdraw_description == null) break missingId;

            return new DialogFragmentWithdrawDesBinding((LinearLayout) rootView, tv_withdraw_description);
        }
        // Reached only when the description view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
