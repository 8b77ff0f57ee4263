/*
 * Wraps the dialog_get_discount_coupon layout, rooted in a LinearLayout, in a binding. The root is
 * returned by getRoot, and the close image and the RecyclerView are exposed as public fields. bind
 * requires three children, checked in order: ivClose, rvCoupon and the title. It throws on the
 * first one missing, so the two fields are never null on a built binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class DialogGetDiscountCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the lookup of ivClose, which bind checks first.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * Set from the lookup of rvCoupon; non-null because bind rejects a missing one before
     * construction.
     */
    @NonNull
    public final RecyclerView rvCoupon;

    private DialogGetDiscountCouponBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView rvCoupon,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvCoupon = rvCoupon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetDiscountCouponBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGetDiscountCouponBinding inflateWithAttach(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // Inflating unattached keeps root equal to the layout's own LinearLayout, which bind
        // casts.
        View root = layoutInflater.inflate(R.layout.dialog_get_discount_coupon, parent, false);

        // parent must be non-null when attach is true.
        if (attach) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogGetDiscountCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.rvCoupon;
            RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (rvCoupon == null) break missingId;

            // The title is looked up by tvCouponTitle, not by the local name tvTitle; that id is
            // what a failure reports.
            id = R.id.tvCouponTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            return new DialogGetDiscountCouponBinding((LinearLayout) rootView, ivClose, rvCoupon, tvTitle);
        }
        // getResourceName turns the id held at the break into its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
