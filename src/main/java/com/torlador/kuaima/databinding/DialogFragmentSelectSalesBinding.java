/*
 * Wraps the dialog_fragment_select_sales layout, whose root is a RelativeLayout, in a binding that
 * keeps only that root. Both inflate paths end in bind. bind requires four children under the
 * root, a list, a content container, a TipLayout and a title, and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class DialogFragmentSelectSalesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private DialogFragmentSelectSalesBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ListView lvStore,
            @NonNull RelativeLayout rlContent,
            @NonNull TipLayout tipLayout,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSelectSalesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentSelectSalesBinding inflateWithAttach(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // attachToRoot is false, so root is the layout's own RelativeLayout even when a parent is
        // given.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_select_sales, parent, false);

        // With attach true, parent must not be null.
        if (attach) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogFragmentSelectSalesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The list is looked up by the id listView, not by a name matching lvStore; an error
            // here reports listView.
            id = R.id.listView;
            ListView lvStore = ViewBindings.findChildViewById(rootView, id);
            if (lvStore == null) break missingId;

            id = R.id.rlContent;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) break missingId;

            id = R.id.tipLayout;
            TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById is generic, so if the view with this id is not a TipLayout, the
            // assignment throws ClassCastException rather than breaking out.
            if (tipLayout == null) break missingId;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // The root must be a RelativeLayout for this cast to succeed.
            return new DialogFragmentSelectSalesBinding((RelativeLayout) rootView, lvStore, rlContent, tipLayout,
                    tvTitle);
        }
        // The name comes from the id left over from the lookup that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
