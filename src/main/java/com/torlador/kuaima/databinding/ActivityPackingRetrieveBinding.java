/*
 * Inflates activity_packing_retrieve, requires a SlidingTabLayout and a ViewPager under its
 * LinearLayout root, and returns a binding around that root. inflate delegates to bind, which
 * checks the two IDs in order and throws on the first one missing.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.torlador.kuaima.R;

public final class ActivityPackingRetrieveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityPackingRetrieveBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityPackingRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPackingRetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from it while still
        // returning the layout's own root.
        View root = inflater.inflate(R.layout.activity_packing_retrieve, parent, false);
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
    public static ActivityPackingRetrieveBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block carries the failed id to the exception after it. If both views
        // are absent, only the tab layout's ID is reported.
        missingId: {
            id = 2131231526;
            SlidingTabLayout  slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if ( slidingTabLayout == null) {
                break missingId;
            }
            id = 2131231999;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if ( viewPager == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ActivityPackingRetrieveBinding((LinearLayout) rootView, slidingTabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
