/*
 * Wraps the dialog_fragment_more_tags layout, whose root must be a FrameLayout, in a typed
 * binding. inflate and inflateWithAttach both inflate the layout and then hand it to bind, and
 * bind can also be called directly on an existing view tree. bind checks eight required child
 * views in a fixed order and throws on the first one it cannot find. Only the root is kept, and
 * getRoot returns it.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.R;

public final class DialogFragmentMoreTagsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so bind is the only way to build a binding; every argument has already passed
     * bind's null check.
     */
    private DialogFragmentMoreTagsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FlexboxLayout tabFlexBox,
            @NonNull FlexboxLayout itemFlexBox,
            @NonNull FlexboxLayout liveFlexBox,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout llItemClassify,
            @NonNull LinearLayout llLiveClassify,
            @NonNull TextView tvReset,
            @NonNull TextView tvConfirm
    ) {

        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentMoreTagsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentMoreTagsBinding inflateWithAttach(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent; the parent, when given, only supplies layout params.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_more_tags, parent, false);

        // When attach is true, parent must be non-null, because addView is called on it directly.
        if (attach) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogFragmentMoreTagsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id of the view that
        // was missing.
        int id;
        missingId:
        {
            id = R.id.flexBoxTabToolBar;
            FlexboxLayout tabFlexBox = ViewBindings.findChildViewById(rootView, id);
            if (tabFlexBox == null) break missingId;

            id = R.id.flexBoxItem;
            FlexboxLayout itemFlexBox = ViewBindings.findChildViewById(rootView, id);
            if (itemFlexBox == null) break missingId;

            id = R.id.flexBoxLive;
            FlexboxLayout liveFlexBox = ViewBindings.findChildViewById(rootView, id);
            if (liveFlexBox == null) break missingId;

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.llItemClassify;
            LinearLayout llItemClassify = ViewBindings.findChildViewById(rootView, id);
            if (llItemClassify == null) break missingId;

            id = R.id.llLiveClassify;
            LinearLayout llLiveClassify = ViewBindings.findChildViewById(rootView, id);
            if (llLiveClassify == null) break missingId;

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) break missingId;

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) break missingId;

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            return new DialogFragmentMoreTagsBinding(
                    (FrameLayout) rootView,
                    tabFlexBox, itemFlexBox, liveFlexBox,
                    ivClose, llItemClassify, llLiveClassify,
                    tvReset, tvConfirm
            );
        }
        // For example, if flexBoxTabToolBar is found but flexBoxItem is not, id holds the
        // flexBoxItem id at the break, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
