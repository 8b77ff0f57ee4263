/*
 * Inflates a fixed layout resource rooted in a LinearLayout, and bind checks for four required
 * children: one ImageView and three TextViews. Each is exposed as a public final field along with
 * the root. bind builds the binding only when every lookup succeeds, and otherwise throws with the
 * name of the first missing view.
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

public final class ItemPackGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field below is set once in the constructor from a lookup in bind, so none is null on a
     * bound instance.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field declaration order, and each argument is assigned to the
     * field of its own name.
     */
    private ItemPackGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
        @NonNull TextView countText, @NonNull TextView priceText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.countText = countText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPackGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the returned view is the item root, the view bind must receive.
        View root = inflater.inflate(2131427572, parent, false);
        // Callers that pass true must pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackGoodsBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The image is looked up first, so its ID is the one reported if it and any text view are
        // all missing.
        missingId: {
            id = 2131231035;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131231631;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131231632;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131231634;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, even though
            // all four children were found.
            return new ItemPackGoodsBinding((LinearLayout) rootView, imageView, countText,
                priceText, titleText);
        }
        // Converts the ID left by the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
