package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

/**
 * Binding for the activity_privacy_policy layout, whose root must be a LinearLayout. Three of its
 * views are exposed as public final fields.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The fields are assigned once in the constructor, so each is non-null whenever bind
     * succeeded.
     */
    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final LinearLayout noCompanyLayout;

    @NonNull
    public final LinearLayout no2CompanyLayout;

    private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView backImageView,
                                         @NonNull LinearLayout noCompanyLayout,
                                         @NonNull LinearLayout no2CompanyLayout,
                                         @NonNull RelativeLayout wholeLayout,
                                         @NonNull TipLayout noMessageLayout,
                                         @NonNull TextView testText) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.noCompanyLayout = noCompanyLayout;
        this.no2CompanyLayout = no2CompanyLayout;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The view is inflated detached and added only
     * when asked.
     */
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six views are required, checked in the order written. A null lookup breaks to the throw with
     * id still set to that view, so only the first missing one is reported.
     */
    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131231057;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = 2131231161;
            LinearLayout noCompanyLayout = ViewBindings.findChildViewById(rootView, id);
            if (noCompanyLayout == null) {
                break missingId;
            }

            id = 2131231164;
            LinearLayout no2CompanyLayout = ViewBindings.findChildViewById(rootView, id);
            if (no2CompanyLayout == null) {
                break missingId;
            }

            id = 2131231419;
            RelativeLayout wholeLayout = ViewBindings.findChildViewById(rootView, id);
            if (wholeLayout == null) {
                break missingId;
            }

            id = 2131231566;
            TipLayout noMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (noMessageLayout == null) {
                break missingId;
            }

            id = 2131231952;
            TextView testText = ViewBindings.findChildViewById(rootView, id);
            if (testText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, backImageView, noCompanyLayout, no2CompanyLayout, wholeLayout, noMessageLayout, testText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
