/*
 * Inflates the activity_news_center layout and checks that eleven required child views exist under
 * its root before wrapping that root in a binding object. Both inflate overloads pass the inflated
 * root to bind. bind looks each ID up in a fixed order and either builds the binding or throws on
 * the first absent view. Callers reach the layout through getRoot, which returns the LinearLayout
 * that bind cast and handed to the constructor.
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

public final class ActivityNewsCenterBinding implements ViewBinding {
    /**
     * Set once in the constructor from the view passed to bind; getRoot hands back this same
     * instance on every call.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which calls it only after every one of the eleven
     * lookups has returned a non-null view.
     */
    private  ActivityNewsCenterBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView backImageView,
                                       @NonNull ImageView imageView1,
                                       @NonNull ImageView imageView2,
                                       @NonNull ImageView imageView3,
                                       @NonNull ImageView newsImageView,
                                       @NonNull RelativeLayout conversionNotice,
                                       @NonNull RelativeLayout systemNotice,
                                       @NonNull RelativeLayout newsDetail,
                                       @NonNull TipLayout noMessageLayout,
                                       @NonNull TextView newsTitleText,
                                       @NonNull TextView newsText){
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the layout's root gets no layout params
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attaching, so the call returns the inflated root itself
        // instead of the parent. The attachment is done by the next lines, and passing parent
        // still lets the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.activity_news_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsCenterBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block: any failed lookup breaks out to the error path after it, skipping the
        // remaining lookups and the constructor call.
        missingId: {
            // Lookups run in this order, and the first missing ID is the one reported. For
            // example, if the view with 2131231046 exists but 2131231054 does not, id holds
            // 2131231054 when the break fires, and that ID goes into the message.
            id = 2131231046;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }
            id = 2131231054;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = 2131231055;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = 2131231056;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = 2131231091;
            ImageView newsImageView = ViewBindings.findChildViewById(rootView, id);
            if (newsImageView == null) {
                break missingId;
            }
            id = 2131231394;
            RelativeLayout conversionNotice = ViewBindings.findChildViewById(rootView, id);
            if (conversionNotice == null) {
                break missingId;
            }
            id = 2131231396;
            RelativeLayout systemNotice = ViewBindings.findChildViewById(rootView, id);
            if (systemNotice == null) {
                break missingId;
            }
            id = 2131231409;
            RelativeLayout newsDetail = ViewBindings.findChildViewById(rootView, id);
            if (newsDetail == null) {
                break missingId;
            }
            id = 2131231567;
            TipLayout noMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (noMessageLayout == null) {
                break missingId;
            }
            id = 2131231838;
            TextView newsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (newsTitleText == null) {
                break missingId;
            }
            id = 2131231839;
            TextView newsText = ViewBindings.findChildViewById(rootView, id);
            if (newsText == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityNewsCenterBinding((LinearLayout) rootView, backImageView, imageView1, imageView2, imageView3, newsImageView, conversionNotice, systemNotice, newsDetail, noMessageLayout, newsTitleText, newsText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, the same exception type a null
        // reference would give.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
