/*
 * Inflates activity_news_notification and confirms that three child views are present before
 * returning a binding that wraps the LinearLayout root: a ListView, a SmartRefreshLayout and a
 * TipLayout. inflate delegates to bind, which checks the IDs in order and throws on the first one
 * that is absent.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class ActivityNewsNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityNewsNotificationBinding(@NonNull LinearLayout rootView,
                                            @NonNull ListView expressSys,
                                            @NonNull SmartRefreshLayout orderRefresh,
                                            @NonNull TipLayout noNoticeLayout) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityNewsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent) {
        // attachToParent is applied by hand on the next line rather than by the inflater, so the
        // returned view stays the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_news_notification, parent, false);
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
    public static ActivityNewsNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id holding the ID of the failed lookup, and the code
        // after the block reports it.
        missingId: {
            id = 2131231137;
            ListView expressSys = ViewBindings.findChildViewById(rootView, id);
            if (expressSys == null) {
                break missingId;
            }

            id = 2131231371;
            SmartRefreshLayout orderRefresh = ViewBindings.findChildViewById(rootView, id);
            if (orderRefresh == null) {
                break missingId;
            }

            // This is the same ID value as the TipLayout looked up in ActivityOftenBuyBinding, so
            // both layouts use one resource ID for it.
            id = 2131231566;
            TipLayout noNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNoticeLayout == null) {
                break missingId;
            }

            // Built only after every view was found; the LinearLayout cast fails with
            // ClassCastException on any other root type.
            return new ActivityNewsNotificationBinding((LinearLayout) rootView, expressSys, orderRefresh, noNoticeLayout);
        }
        // Turns the failed numeric id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
