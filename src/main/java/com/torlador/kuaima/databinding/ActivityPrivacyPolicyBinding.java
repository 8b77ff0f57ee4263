/*
 * Inflates activity_privacy_policy, checks six child views under the LinearLayout root, and
 * exposes the ImageView and the two inner LinearLayouts as public fields. inflate delegates to
 * bind, which searches the IDs in order. bind stops at the first missing one and throws with its
 * resource name; otherwise it builds the binding. getRoot returns the root that was passed to
 * bind.
 */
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Shares its ID value with imageView in ActivityOftenBuyBinding and icon in
     * ActivityPersonalRecommenSettingBinding.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * firstLayout and secondLayout are never null after construction, because bind throws before
     * construction if either one is absent.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Private; bind is the only caller, and it calls it only after all six lookups have returned
     * views.
     */
    private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView imageView,
                                         @NonNull LinearLayout firstLayout,
                                         @NonNull LinearLayout secondLayout,
                                         @NonNull RelativeLayout wholeLayout,
                                         @NonNull TipLayout noMessageLayout,
                                         @NonNull TextView testText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the call returns the layout's root rather than parent; addView
        // below attaches it when requested.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to the absent view's ID, and the lookups after it
        // never run.
        missingId: {
            id = 2131231057;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131231161;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131231164;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131231419;
            RelativeLayout wholeLayout = ViewBindings.findChildViewById(rootView, id);
            if (wholeLayout == null) {
                break missingId;
            }

            // Same ID value as the TipLayout in ActivityNewsNotificationBinding and in
            // ActivityOftenBuyBinding.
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

            // Reached once all six views exist; the root cast requires a LinearLayout and throws
            // ClassCastException otherwise.
            return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, imageView, firstLayout, secondLayout, wholeLayout, noMessageLayout, testText);
        }
        // Resolves the failed id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
