/*
 * Binds an expired-coupon item rooted in a FrameLayout and exposes nine TextView handles. bind
 * walks twelve IDs in a fixed order, checking for an ImageView, a RelativeLayout and ten
 * TextViews. It builds the binding only when every one is present, and throws at the first one
 * that is absent. The constructor maps the views it receives onto the public fields, and the
 * fields are then fixed for the life of the binding.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExpiredCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite its name, this field is a TextView. It holds the view passed as image1, which is the
   * TextView found under the third ID in bind, not the ImageView found first.
   */
  @NonNull
  public final TextView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  /**
   * The arguments arrive in bind's lookup order. The field assignments below pick out which of
   * them become public handles.
   */
  private ItemExpiredCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout item, @NonNull TextView image1, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView textView, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text8) {
    this.rootView = rootView;
    // Takes image1, so callers get the TextView found under the third ID.
    this.image = image1;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiredCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiredCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(2131427541, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiredCouponBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are not searched in numeric order. What counts is this sequence, because the first
    // absent ID stops the search and becomes the one reported.
    missingId: {
      id = 2131231045;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The container must be a RelativeLayout. If the view under this ID has another type, the
      // assignment throws ClassCastException instead of the missing-view error.
      id = 2131231211;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = 2131231716;
      TextView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131231804;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131231834;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131231653;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131231882;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // This TextView sits between text4 and text5 in the lookup order, and the constructor
      // receives it in that same position.
      id = 2131231665;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131231948;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131231967;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131231682;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131231685;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return a view. The cast needs a FrameLayout root.
      return new ItemExpiredCouponBinding((FrameLayout) rootView, image, item, image1, text1, text2,
          text3, text4, textView, text5, text6, text7, text8);
    }
    // For example, if the view under the eighth ID is missing, id still holds that ID, and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
