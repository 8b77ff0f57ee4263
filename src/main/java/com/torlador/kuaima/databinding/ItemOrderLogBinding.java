/*
 * Inflates a fixed layout resource whose root must be a RelativeLayout, and bind checks for five
 * required children: an ImageView, a plain View and three TextViews. inflate creates the root and
 * hands it to bind, which builds the binding or throws naming the first missing child. The plain
 * View and the root are the only views exposed.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderLogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Non-null after bind returns, because bind throws before construction when this child is
     * absent.
     */
    @NonNull
    public final View view;

    private ItemOrderLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
        @NonNull View view, @NonNull TextView titleText, @NonNull TextView contentText,
        @NonNull TextView timeText) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns a RelativeLayout, unlike the LinearLayout roots of the other item bindings.
        return rootView;
    }

    @NonNull
    public static ItemOrderLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderLogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new view rather than the parent, so bind receives the
        // item root.
        View root = inflater.inflate(2131427570, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderLogBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = 2131231063;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131231261;
            // A plain View target, so any view type with this ID passes the check.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = 2131231819;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131231820;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131231821;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the inflated root is a
            // RelativeLayout.
            return new ItemOrderLogBinding((RelativeLayout) rootView, iconImage, view, titleText,
                contentText, timeText);
        }
        // For example, if only the last lookup fails, id holds its ID and that view's resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
