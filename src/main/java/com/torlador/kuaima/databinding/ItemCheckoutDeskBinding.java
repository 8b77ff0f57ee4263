/*
 * Turns the item_checkout_desk layout into a typed handle. inflate builds the view tree and passes
 * its root to bind, which checks that four child views exist and wraps the LinearLayout root.
 * Binding fails fast with a NullPointerException naming the first absent id. The found children
 * are handed to the constructor, while getRoot returns only the root.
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

public final class ItemCheckoutDeskBinding implements ViewBinding {
  /**
   * Set once in the constructor from the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  private ItemCheckoutDeskBinding(@NonNull LinearLayout root, @NonNull ImageView dayCheckbox,
      @NonNull ImageView deskBg, @NonNull TextView deskNo, @NonNull TextView deskNumber) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCheckoutDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while passing false lets the inflater build layout params from parent
    // without adding the view; the add is done separately below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_checkout_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeskBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // Lookups run as day_checkbox, desk_bg, title, desk_number; the first null leaves the block
    // with id still naming that view, so the later ones are skipped.
    missingId: {
      id = R.id.day_checkbox;
      ImageView dayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckbox == null) {
        break missingId;
      }

      id = R.id.desk_bg;
      ImageView deskBg = ViewBindings.findChildViewById(rootView, id);
      if (deskBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView deskNo = ViewBindings.findChildViewById(rootView, id);
      if (deskNo == null) {
        break missingId;
      }

      id = R.id.desk_number;
      TextView deskNumber = ViewBindings.findChildViewById(rootView, id);
      if (deskNumber == null) {
        break missingId;
      }

      return new ItemCheckoutDeskBinding((LinearLayout) rootView, dayCheckbox, deskBg, deskNo,
          deskNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
