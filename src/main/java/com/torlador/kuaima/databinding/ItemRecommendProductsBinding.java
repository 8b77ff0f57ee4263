/*
 * Inflates or wraps a product-recommendation item layout whose root is a FrameLayout, and checks
 * that seventeen required child views are present. Both inflate overloads end in bind, so the
 * check runs on every path that produces a binding. bind looks the children up in a fixed order
 * and either builds the binding or throws, naming the first ID it could not find. After that, the
 * binding exposes only the root through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dravador.widget.DeleteTextView;

/**
 * Holds the root of one inflated item. Instances come only from bind, because the constructor is
 * private.
 */
public final class ItemRecommendProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stores only the root. The child views passed in have been checked by bind but are not kept in
   * fields, so this binding gives no direct access to them.
   */
  private ItemRecommendProductsBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull FlexboxLayout tagLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout infoLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView infoText0, @NonNull DeleteTextView deleteText,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull TextView infoText3,
      @NonNull TextView infoText4, @NonNull TextView infoText5) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached item with no parent, so the root gets no layout params from a parent at
   * inflation time.
   */
  @NonNull
  public static ItemRecommendProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the inflater can build layout
    // params from it while adding the view is left to the next step. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(2131427583, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child directly under or below rootView by ID. Lookups stop at the first one
   * missing, so a layout lacking several children reports only the earliest in this order.
   */
  @NonNull
  public static ItemRecommendProductsBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up so a missing one can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw,
    // with id still set to the child that was not found.
    missingId: {
      id = 2131230859;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131230964;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131231020;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131231093;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131231107;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131231144;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231405;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131231589;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231590;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131231796;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131231818;
      TextView infoText0 = ViewBindings.findChildViewById(rootView, id);
      if (infoText0 == null) {
        break missingId;
      }

      id = 2131231851;
      DeleteTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = 2131231868;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = 2131231668;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = 2131231923;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = 2131231934;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = 2131231969;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast throws
      // ClassCastException if the given root is not a FrameLayout.
      return new ItemRecommendProductsBinding((FrameLayout) rootView, button, tagLayout, firstImage,
          secondImage, thirdImage, contentLayout, infoLayout, titleText, subtitleText, priceText,
          infoText0, deleteText, infoText1, infoText2, infoText3, infoText4, infoText5);
    }
    // Converts the numeric ID into its resource name, in the "package:type/entry" form, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends the bind with an exception rather than a binding with null children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
