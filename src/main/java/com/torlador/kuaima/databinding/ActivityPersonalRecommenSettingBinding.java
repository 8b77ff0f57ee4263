/*
 * Inflates activity_personal_recommen_setting, checks that five child views exist under the
 * LinearLayout root, and exposes the ImageView and the Switch as public fields. inflate passes the
 * new root to bind. bind looks the IDs up in a fixed order, throws naming the first absent one,
 * and otherwise constructs the binding.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ActivityPersonalRecommenSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under the same ID value as imageView in ActivityOftenBuyBinding and in
     * ActivityPrivacyPolicyBinding.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Never null once constructed, since bind throws before reaching the constructor if this view
     * is missing.
     */
    @NonNull
    public final Switch toggleSwitch;

    /**
     * Private; only bind calls it, with the views in lookup order.
     */
    private ActivityPersonalRecommenSettingBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView icon,
                                            @NonNull RelativeLayout switchLayout,
                                            @NonNull Switch toggleSwitch,
                                            @NonNull TextView textView,
                                            @NonNull TextView titleText ) {
        this.rootView = rootView;
        this.icon = icon;
        this.toggleSwitch = toggleSwitch;
    }

    @NonNull
    public static ActivityPersonalRecommenSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalRecommenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the returned view is the layout root that bind casts; the
        // optional attachment happens on the next lines.
        View root = inflater.inflate(R.layout.activity_personal_recommen_setting, parent, false);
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
    public static ActivityPersonalRecommenSettingBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id naming the missing view; later lookups are skipped.
        missingId: {
            id = 2131231057;
            ImageView icon  = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Same ID value as wholeLayout in ActivityPrivacyPolicyBinding.
            id = 2131231419;
            RelativeLayout switchLayout  = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = 2131231521;
            Switch toggleSwitch  = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = 2131231565;
            TextView textView  = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131231952;
            TextView titleText  = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Every lookup succeeded; the cast requires a LinearLayout root and throws
            // ClassCastException otherwise.
            return new ActivityPersonalRecommenSettingBinding((LinearLayout) rootView, icon, switchLayout, toggleSwitch, textView, titleText);
        }
        // The resource name of the failed id forms the exception message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
