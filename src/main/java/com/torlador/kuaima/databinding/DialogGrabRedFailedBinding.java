/*
 * Wraps the dialog_grab_red_failed layout, rooted in a LinearLayout, in a binding that keeps only
 * the root. inflate and inflateWithAttach inflate it and delegate to bind. bind checks four
 * required children, two images, a background container and a text view, and throws on the first
 * one missing.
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

import com.torlador.kuaima.R;

public final class DialogGrabRedFailedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    private DialogGrabRedFailedBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivImage,
            @NonNull ImageView ivClose,
            @NonNull RelativeLayout rlBackground,
            @NonNull TextView tvContent
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGrabRedFailedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGrabRedFailedBinding inflateWithAttach(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // Inflating unattached means root is this layout's own root, which bind then casts.
        View root = layoutInflater.inflate(R.layout.dialog_grab_red_failed, parent, false);

        // A true attach needs a non-null parent, because addView is called on it.
        if (attach) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogGrabRedFailedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image id is taken from com.google.android.material, not from
            // com.torlador.kuaima, so the layout must use that library-declared id for this check
            // to pass.
            id = com.google.android.material.R.id.image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) break missingId;

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.rlBackground;
            RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
            if (rlBackground == null) break missingId;

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;

            // Runs only after all four lookups succeed; the root must be a LinearLayout for the
            // cast.
            return new DialogGrabRedFailedBinding((LinearLayout) rootView, ivImage, ivClose, rlBackground,
                    tvContent);
        }
        // If the image lookup fails, the reported name is the Material library's resource name,
        // not an app one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
