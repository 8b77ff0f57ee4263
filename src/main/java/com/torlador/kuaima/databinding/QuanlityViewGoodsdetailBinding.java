/*
 * Inflates or wraps the quanlity_view_goodsdetail layout and exposes its LinearLayout root through
 * getRoot. Both inflate overloads end in bind, which must find icon_view, txt_view and txt_tv
 * before it builds an instance.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class QuanlityViewGoodsdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private QuanlityViewGoodsdetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView txtView, @NonNull TextView txtTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuanlityViewGoodsdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuanlityViewGoodsdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot is false so that the inflated root, not
    // the parent, comes back; it is then added to the parent by hand.
    View root = inflater.inflate(R.layout.quanlity_view_goodsdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuanlityViewGoodsdetailBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that failed. For
    // example, if only txt_tv is absent, id is R.id.txt_tv when the throw is reached.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.txt_view;
      ImageView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.txt_tv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new QuanlityViewGoodsdetailBinding((LinearLayout) rootView, iconView, txtView,
          txtTv);
    }
    // getResourceName gives the package:id/name form, so the message names the entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
