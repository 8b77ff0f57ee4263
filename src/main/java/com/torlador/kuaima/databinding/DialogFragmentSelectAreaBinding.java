/*
 * Wraps the dialog_fragment_select_area layout, rooted in a LinearLayout, in a binding that
 * exposes the root through getRoot and blankView through a public field. The inflate methods
 * inflate the layout and pass it to bind. bind looks up eight required children one after another
 * and stops at the first missing one with a NullPointerException naming it. A binding is only
 * built after every lookup has passed.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class DialogFragmentSelectAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view kept on the binding; it is never null here, because bind checks for a
     * missing blankView before building the binding.
     */
    @NonNull
    public final View blankView;

    private DialogFragmentSelectAreaBinding(
            @NonNull LinearLayout rootView,
            @NonNull View blankView,
            @NonNull LinearLayout dialogContainer,
            @NonNull RecyclerView rvArea,
            @NonNull TipLayout tipLayout,
            @NonNull TextView tvAreaName,
            @NonNull TextView tvTitle,
            @NonNull TextView tvUnlimited,
            @NonNull TextView tvVipArea
    ) {
        this.rootView = rootView;
        this.blankView = blankView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSelectAreaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentSelectAreaBinding inflateWithAttach(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // Inflating without attaching keeps root equal to the layout's own LinearLayout, which
        // bind needs for its cast.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_select_area, parent, false);

        // parent must be non-null whenever attach is true.
        if (attach) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogFragmentSelectAreaBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks run in this order, starting with blankView; if several views are missing,
            // only the first one in this order is reported.
            id = R.id.blankView;
            View blankView = ViewBindings.findChildViewById(rootView, id);
            if (blankView == null) break missingId;

            id = R.id.dialogContainer;
            LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) break missingId;

            id = R.id.rvArea;
            RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
            if (rvArea == null) break missingId;

            id = R.id.tipLayout;
            TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) break missingId;

            id = R.id.tvAreaName;
            TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaName == null) break missingId;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.tvUnlimited;
            TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlimited == null) break missingId;

            id = R.id.tvVipArea;
            TextView tvVipArea = ViewBindings.findChildViewById(rootView, id);
            if (tvVipArea == null) break missingId;

            // The cast requires the inflated or passed-in root to be a LinearLayout.
            return new DialogFragmentSelectAreaBinding((LinearLayout) rootView, blankView, dialogContainer, rvArea,
                    tipLayout, tvAreaName, tvTitle, tvUnlimited, tvVipArea);
        }
        // getResourceName gives the id's full package:type/entry name, so the error says which
        // layout child is absent, not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
