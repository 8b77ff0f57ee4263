/*
 * Wraps the dialog_grab_red layout, rooted in a LinearLayout, in a binding that keeps only the
 * root. Both inflate methods inflate the layout and call bind. bind checks seven required children
 * in a fixed order: a button, a close image, a RedPacketView, two RelativeLayouts and two
 * TextViews. It throws a NullPointerException naming the first one it cannot find, so a binding
 * only exists when all seven were found under the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.redpacket.RedPacketView;

public final class DialogGrabRedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogGrabRedBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnGrabATC,
            @NonNull ImageView ivClose,
            @NonNull RedPacketView redPacketView,
            @NonNull RelativeLayout rlBottom,
            @NonNull RelativeLayout rlTop,
            @NonNull TextView tvDes,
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
    public static DialogGrabRedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGrabRedBinding inflateWithAttach(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // attachToRoot is false, so the returned view is the layout's own root and not the parent.
        View root = layoutInflater.inflate(R.layout.dialog_grab_red, parent, false);

        // Only when attach is true is the view added to parent, which must then be non-null.
        if (attach) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogGrabRedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks start with btnGrabATC; if several views are missing, the error names only the
            // first one in this order.
            id = R.id.btnGrabATC;
            Button btnGrabATC = ViewBindings.findChildViewById(rootView, id);
            if (btnGrabATC == null) break missingId;

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.redPacketView;
            // findChildViewById is generic, so a view with this id that is not a RedPacketView
            // throws ClassCastException at this assignment instead of breaking out.
            RedPacketView redPacketView = ViewBindings.findChildViewById(rootView, id);
            if (redPacketView == null) break missingId;

            id = R.id.rlBottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) break missingId;

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) break missingId;

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) break missingId;

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;

            // The cast needs the layout root to be a LinearLayout.
            return new DialogGrabRedBinding((LinearLayout) rootView, btnGrabATC, ivClose, redPacketView,
                    rlBottom, rlTop, tvDes, tvContent);
        }
        // id still holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
