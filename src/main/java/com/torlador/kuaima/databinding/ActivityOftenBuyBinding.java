/*
 * Inflates activity_often_buy, verifies thirteen required child views under the LinearLayout root,
 * and exposes eleven of them as public final fields alongside the root. inflate passes the fresh
 * root to bind. bind looks the IDs up one by one and either calls the private constructor with the
 * views or throws, naming the first missing ID. Fields are assigned once in the constructor, so a
 * binding's references never change after bind returns.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class ActivityOftenBuyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view that bind found under the matching ID. It is never null,
     * because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout ll0;

    @NonNull
    public final LinearLayout ll1;

    /**
     * Found under the same ID value that ActivityNewsNotificationBinding uses for its
     * SmartRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Shares its ID value with the TipLayout in ActivityNewsNotificationBinding and the one in
     * ActivityPrivacyPolicyBinding.
     */
    @NonNull
    public final TipLayout tipLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private; bind is the only caller, and it passes the views in the order of its lookups.
     */
    private ActivityOftenBuyBinding(@NonNull LinearLayout rootView,
                                    @NonNull CheckBox checkBox,
                                    @NonNull ImageView imageView,
                                    @NonNull LinearLayout contentLayout,
                                    @NonNull LinearLayout ll0,
                                    @NonNull LinearLayout ll1,
                                    @NonNull SmartRefreshLayout refreshLayout,
                                    @NonNull RelativeLayout rightLayout,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull TipLayout tipLayout,
                                    @NonNull RelativeLayout relativeLayout3,
                                    @NonNull TextView subtitleText,
                                    @NonNull TextView titleText,
                                    @NonNull TextView addText1) {
        // Each field is assigned exactly once here, which is what lets them all be final.
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.ll0 = ll0;
        this.ll1 = ll1;
        this.refreshLayout = refreshLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.tipLayout = tipLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityOftenBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOftenBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's own root, not parent;
        // the addView below attaches it when requested.
        View root = inflater.inflate(R.layout.activity_often_buy, parent, false);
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
    public static ActivityOftenBuyBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the error path, and id then holds the ID that failed.
        missingId: {
            // This is the first lookup, and checks stop at the first absence. A layout missing
            // both this CheckBox and the ImageView therefore reports only this ID.
            id = 2131230875;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131231057;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131231141;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131231142;
            LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
            if (ll0 == null) {
                break missingId;
            }

            id = 2131231146;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = 2131231371;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131231379;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = 2131231426;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131231566;
            TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = 2131231572;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = 2131231612;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131231621;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131231633;
            TextView addText1 = ViewBindings.findChildViewById(rootView, id);
            if (addText1 == null) {
                break missingId;
            }

            // All thirteen lookups succeeded. The root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new ActivityOftenBuyBinding((LinearLayout) rootView, checkBox, imageView, contentLayout, ll0, ll1, refreshLayout, rightLayout,recyclerView, tipLayout, relativeLayout3, subtitleText, titleText, addText1);
        }
        // Converts the failed numeric id to its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
