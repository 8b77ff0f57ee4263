/*
 * Inflates a fixed layout resource with a LinearLayout root, and bind checks that four child views
 * exist: a LinearLayout container followed by three TextViews. A successful bind returns a binding
 * that exposes only the root through getRoot. A missing child ends in a NullPointerException that
 * names it.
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

public final class ItemNewsNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemNewsNotificationBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout contentContainer, @NonNull TextView contentText,
        @NonNull TextView timeText, @NonNull TextView titleText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is left without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the new view rather than the parent because the attach flag is false,
        // and bind depends on getting that view.
        View root = inflater.inflate(2131427566, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsNotificationBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = 2131231191;
            // The result is assigned to a LinearLayout variable, so a view of another type
            // carrying this ID fails with ClassCastException rather than at the null check.
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = 2131231742;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131231948;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131231952;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast succeeds only for a LinearLayout root, and all four children are known
            // to be non-null here.
            return new ItemNewsNotificationBinding((LinearLayout) rootView, contentContainer,
                contentText, timeText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
