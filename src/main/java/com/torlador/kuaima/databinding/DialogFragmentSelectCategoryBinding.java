/*
 * Wraps the dialog_fragment_select_category layout, rooted in a LinearLayout, in a binding that
 * keeps only its root. bind requires a grid view and a title view to exist under that root and
 * throws on the first one that is absent.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class DialogFragmentSelectCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    private DialogFragmentSelectCategoryBinding(
            @NonNull LinearLayout rootView,
            @NonNull GridView gvCategory,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSelectCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentSelectCategoryBinding inflateWithAttach(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // Inflating with attach set to false makes root the layout's own root, so bind can cast
        // it.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_select_category, parent, false);

        if (attach) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogFragmentSelectCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.gvCategory;
            GridView gvCategory = ViewBindings.findChildViewById(rootView, id);
            // gvCategory is checked first, so it is the one named in the error if both views are
            // missing.
            if (gvCategory == null)  break missingId;

            // The local is called tvTitle, but the id looked up is tvCategoryTitle, so a failure
            // here reports tvCategoryTitle.
            id = R.id.tvCategoryTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            return new DialogFragmentSelectCategoryBinding((LinearLayout) rootView, gvCategory, tvTitle);
        }
        // id still holds the id of the failed lookup, so its resource name identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
