/*
 * Binds a LinearLayout-rooted layout that must contain an ImageView and two TextViews, exposing
 * only the root through getRoot. inflate builds the tree and forwards to bind, which requires all
 * three children in turn and throws a NullPointerException naming the first absent id.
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

import com.google.android.material.R;

public final class ItemHomeSpecialMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeSpecialMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSpecialMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSpecialMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater size the root from the parent while
    // still returning the root itself.
    View root = inflater.inflate(2131427552, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSpecialMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // The ImageView's id comes from the Material components library's R class, not a literal, so
      // the layout must give the image that library-defined id for it to be found.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231772;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131231834;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new ItemHomeSpecialMoreBinding((LinearLayout) rootView, image, textOne, textTwo);
    }
    // getResourceName resolves both the library id and the app's literal ids into their full
    // resource names for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
