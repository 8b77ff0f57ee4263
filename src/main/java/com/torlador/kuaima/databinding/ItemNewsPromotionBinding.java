/*
 * Inflates a fixed layout resource rooted in a LinearLayout, and bind checks for six required
 * children: an ImageView, a LinearLayout and four TextViews. inflate hands its new view to bind,
 * which builds the binding only if every lookup succeeds. Otherwise it throws with the resource
 * name of the first view it could not find. Only the root is exposed, through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewsPromotionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemNewsPromotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView cornerIcon,
        @NonNull LinearLayout locationContainer, @NonNull TextView locationText,
        @NonNull TextView spaceText, @NonNull TextView storeName, @NonNull TextView timeText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so nothing is attached and no container
        // layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsPromotionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the inflated root, which is what bind must receive.
        View root = inflater.inflate(2131427567, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsPromotionBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in a fixed order, and the first null breaks out, so later views are not
        // looked up at all once one is missing.
        missingId: {
            id = 2131231094;
            ImageView cornerIcon = ViewBindings.findChildViewById(rootView, id);
            if (cornerIcon == null) {
                break missingId;
            }

            id = 2131231181;
            LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationContainer == null) {
                break missingId;
            }

            id = 2131231742;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = 2131231773;
            TextView spaceText = ViewBindings.findChildViewById(rootView, id);
            if (spaceText == null) {
                break missingId;
            }

            id = 2131231948;
            TextView storeName = ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }

            id = 2131231952;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Any child found with the wrong widget type has already failed with
            // ClassCastException at its assignment above, and a non-LinearLayout root fails at
            // this cast.
            return new ItemNewsPromotionBinding((LinearLayout) rootView, cornerIcon,
                locationContainer, locationText, spaceText, storeName, timeText);
        }
        // id still holds the ID of the lookup that broke out; for example, if the first four are
        // found and the fifth is not, the fifth ID is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
