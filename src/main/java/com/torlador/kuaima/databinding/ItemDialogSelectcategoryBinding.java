/*
 * Binds a LinearLayout-rooted item that must contain an ImageView and a TextView, and exposes only
 * the root to callers. The flow matches the other bindings: inflate builds the layout and passes
 * it to bind. bind checks both children and throws if either is missing.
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

public final class ItemDialogSelectcategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDialogSelectcategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits until after inflation, so passing true with a null parent fails at addView.
    View root = inflater.inflate(2131427539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectcategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs come from the Material Components and Butter Knife R classes rather than numeric
      // literals. The layout must declare its children with those library IDs, or the lookup
      // returns null.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = butterknife.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ItemDialogSelectcategoryBinding((LinearLayout) rootView, image, text);
    }
    // id still holds whichever of the two library IDs failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
