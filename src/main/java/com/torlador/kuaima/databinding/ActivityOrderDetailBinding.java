/*
 * Inflates activity_order_detail and checks for three views under the LinearLayout root before
 * wrapping that root in a binding: a FrameLayout container, an ImageView and a TextView. Both
 * inflate overloads end in bind, which throws on the first absent ID.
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

import com.torlador.kuaima.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ImageView imageView, @NonNull TextView orderDetailText) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the call returns the layout root; if attaching is
        // asked for, addView does it afterwards.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the exception below, with id set to the ID
        // that was not found.
        missingId: {
            id = 2131230992;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131231101;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            // Same ID value as titleText in ActivityPersonalRecommenSettingBinding and testText in
            // ActivityPrivacyPolicyBinding.
            id = 2131231952;
            TextView orderDetailText = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailText == null) {
                break missingId;
            }
            // The ImageView found as backImageView is passed in the constructor's imageView
            // parameter slot.
            return new ActivityOrderDetailBinding((LinearLayout) rootView, container, backImageView, orderDetailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
