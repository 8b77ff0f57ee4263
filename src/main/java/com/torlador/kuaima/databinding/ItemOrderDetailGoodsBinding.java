/*
 * Inflates a fixed layout resource rooted in a LinearLayout, and bind checks for eleven required
 * children: a FrameLayout, two ImageViews, one plain View and seven TextViews. inflate creates the
 * view tree and bind verifies it and builds the binding. Besides the root, only the plain View is
 * kept as a public field, and it is the one found at the fourth lookup.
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

public final class ItemOrderDetailGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null once bind has returned, because bind throws before construction if this child is
     * missing.
     */
    @NonNull
    public final View view;

    private ItemOrderDetailGoodsBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout goodsImage, @NonNull ImageView goodsImages,
        @NonNull ImageView iconImages, @NonNull View view, @NonNull TextView nameText,
        @NonNull TextView subtitleText, @NonNull TextView priceText,
        @NonNull TextView pricecompareText, @NonNull TextView quantityText,
        @NonNull TextView specText, @NonNull TextView totalpriceText) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated view rather than the parent; the optional
        // attach follows separately.
        View root = inflater.inflate(2131427568, parent, false);
        // Callers passing true must also pass a non-null parent, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailGoodsBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Eleven lookups run in order, and the first missing view ends the block at its break with
        // id set to that view's ID.
        missingId: {
            id = 2131230978;
            FrameLayout goodsImage = ViewBindings.findChildViewById(rootView, id);
            if (goodsImage == null) {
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

            id = 2131231123;
            // Typed as plain View, this lookup accepts any view kind with the ID, while the other
            // lookups also require their widget class.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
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

            // Reached only when all eleven children were found; the root cast throws if the root
            // is not a LinearLayout.
            return new ItemOrderDetailGoodsBinding((LinearLayout) rootView, goodsImage, goodsImages,
                iconImages, view, nameText, subtitleText, priceText, pricecompareText,
                quantityText, specText, totalpriceText);
        }
        // Resolves the ID left by the failing lookup into a resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
