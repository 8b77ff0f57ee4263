/*
 * Binds a LinearLayout-rooted list item that holds two text views. Every instance is created
 * through bind, which confirms that both text views exist and otherwise throws with the missing
 * view's resource name.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemAddOnItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAddOnItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView productName,
      @NonNull TextView addOnPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddOnItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating against no parent and leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddOnItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_on_items, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; the inflated root has no parent yet, so adding it
      // succeeds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddOnItemsBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = 2131231691;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Checked after the product name, so it is reported only when the first text view was found.
      id = 2131231692;
      TextView addOnPrice = ViewBindings.findChildViewById(rootView, id);
      if (addOnPrice == null) {
        break missingId;
      }

      // All lookups passed; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ItemAddOnItemsBinding((LinearLayout) rootView, productName, addOnPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
