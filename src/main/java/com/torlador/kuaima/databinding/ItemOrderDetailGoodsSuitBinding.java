/*
 * Inflates a fixed layout resource rooted in a LinearLayout, and bind checks for twelve required
 * children: a plain View, two ImageViews and nine TextViews. inflate produces the root and bind
 * verifies it and builds the binding. The first absent child makes bind throw with its resource
 * name. Besides the root, only the plain View from the first lookup is kept as a public field.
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

public final class ItemOrderDetailGoodsSuitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Guaranteed non-null after bind, since a missing view with this ID makes bind throw before
     * construction.
     */
    @NonNull
    public final View view;

    private ItemOrderDetailGoodsSuitBinding(@NonNull LinearLayout rootView, @NonNull View view,
        @NonNull ImageView goodsImages, @NonNull ImageView iconImages, @NonNull TextView nameText,
        @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView remarkText,
        @NonNull TextView pricecompareText, @NonNull TextView quantityText,
        @NonNull TextView specText, @NonNull TextView totalpriceText,
        @NonNull TextView remarkgroupText) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailGoodsSuitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailGoodsSuitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the returned view is the new root, which bind needs, rather than the
        // parent.
        View root = inflater.inflate(2131427569, parent, false);
        if (attachToParent) {
            // A parent must be supplied whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailGoodsSuitBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Lookup order, not the numeric order of the IDs, decides which view is reported: if both
        // the remark and spec views are missing, the remark view is looked up first and its ID is
        // named.
        missingId: {
            id = 2131230924;
            // Typed as plain View, this lookup accepts any view kind with the ID.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = 2131231020;
            ImageView goodsImages = ViewBindings.findChildViewById(rootView, id);
            if (goodsImages == null) {
                break missingId;
            }

            id = 2131231103;
            ImageView iconImages = ViewBindings.findChildViewById(rootView, id);
            if (iconImages == null) {
                break missingId;
            }

            id = 2131231774;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131231796;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131231851;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131231868;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            id = 2131231879;
            TextView pricecompareText = ViewBindings.findChildViewById(rootView, id);
            if (pricecompareText == null) {
                break missingId;
            }

            id = 2131231668;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = 2131231670;
            TextView specText = ViewBindings.findChildViewById(rootView, id);
            if (specText == null) {
                break missingId;
            }

            id = 2131231941;
            TextView totalpriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalpriceText == null) {
                break missingId;
            }

            id = 2131231942;
            TextView remarkgroupText = ViewBindings.findChildViewById(rootView, id);
            if (remarkgroupText == null) {
                break missingId;
            }

            // Runs only when all twelve lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ItemOrderDetailGoodsSuitBinding((LinearLayout) rootView, view,
                goodsImages, iconImages, nameText, subtitleText, priceText, remarkText,
                pricecompareText, quantityText, specText, totalpriceText, remarkgroupText);
        }
        // id here is the ID from the lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
