/*
 * Inflates activity_pay_sucessful, whose root is a NestedScrollView, and confirms that one
 * RecyclerView exists beneath it before returning a binding around the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ActivityPaySucessfulBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    private ActivityPaySucessfulBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
    }
    @NonNull
    public static ActivityPaySucessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaySucessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the scroll view root; the addView
        // below attaches it on request.
        View rootView = inflater.inflate(R.layout.activity_pay_sucessful, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaySucessfulBinding bind(@NonNull View rootView) {
        int id;
        // One required lookup: if it is null, the break leads to the exception naming ID
        // 2131231451.
        missingId: {
            id = 2131231451;
            RecyclerView remarkRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (remarkRecyclerView == null) {
                break missingId;
            }
            // The root is cast to NestedScrollView, matching the type getRoot declares; any other
            // root type throws ClassCastException.
            return new ActivityPaySucessfulBinding((NestedScrollView) rootView, remarkRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
