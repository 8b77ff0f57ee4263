/*
 * Wraps the dialog_fragment_select_street layout, rooted in a RelativeLayout, in a binding that
 * keeps only the root. inflate and inflateWithAttach inflate the layout and pass it to bind, which
 * checks five required children in order and throws on the first one missing. Its list, content,
 * tip and title ids have the same names as those in the sales binding, plus a tvAll view.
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

public final class DialogFragmentSelectStreetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private DialogFragmentSelectStreetBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ListView lvStreet,
            @NonNull RelativeLayout rlContent,
            @NonNull TipLayout tipLayout,
            @NonNull TextView tvTitle,
            @NonNull TextView tvAll
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSelectStreetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentSelectStreetBinding inflateWithAttach(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // Inflating without attaching keeps the returned view equal to this layout's root rather
        // than the parent.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_select_street, parent, false);

        // Callers that pass attach as true must also pass a non-null parent.
        if (attach) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogFragmentSelectStreetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The search covers only views under rootView, so the same listView id used by another
            // layout does not clash here.
            id = R.id.listView;
            ListView lvStreet = ViewBindings.findChildViewById(rootView, id);
            if (lvStreet == null) break missingId;

            id = R.id.rlContent;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) break missingId;

            id = R.id.tipLayout;
            TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) break missingId;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // tvAll is checked last, so it is reported only when the four views before it are all
            // present.
            id = R.id.tvAll;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) break missingId;

            // The cast to RelativeLayout fails with ClassCastException if the root is a different
            // view type.
            return new DialogFragmentSelectStreetBinding((RelativeLayout) rootView, lvStreet, rlContent,
                    tipLayout, tvTitle, tvAll);
        }
        // id names the view whose lookup returned null, and its full resource name becomes the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
