/*
 * Binds an image-and-two-text LinearLayout row. inflate() expands the layout resource and passes
 * its root to bind(). bind() checks that an image and two text views exist, then keeps only the
 * root. The image's ID comes from the imported R class rather than from a literal.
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

public final class ItemBigBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemBigBrandBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView remark) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBigBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row root itself; addView below does
    // the attaching when requested, and parent must then be non-null.
    View root = inflater.inflate(2131427516, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigBrandBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it naming the absent view for the message
    // after the block.
    missingId: {
      // The ID constant is read from the imported R class instead of a number; the lookup and the
      // failure report treat it like the others.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231834;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131231939;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; the three children are passed in
      // but only the root is kept.
      return new ItemBigBrandBinding((LinearLayout) rootView, image, name, remark);
    }
    // Converts the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
