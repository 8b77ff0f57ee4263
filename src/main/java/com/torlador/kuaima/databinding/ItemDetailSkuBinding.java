/*
 * Inflates a layout whose root is a FrameLayout and checks that it holds one LinearLayout and
 * three TextViews with fixed IDs. Callers can use inflate, which builds the tree and passes it to
 * bind, or call bind on a view they already hold. Either way, bind is the only place that checks
 * the tree before a binding exists, and getRoot hands back the FrameLayout.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemDetailSkuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply the root's layout
    // params. The view is added only afterwards, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(2131427537, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSkuBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so when a break leaves the block, id still holds the
    // first child ID that was not found. Later children are never looked up.
    missingId: {
      id = 2131231246;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131231590;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131231920;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131231922;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout. Any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemDetailSkuBinding((FrameLayout) rootView, layout, text1, text2, text3);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
