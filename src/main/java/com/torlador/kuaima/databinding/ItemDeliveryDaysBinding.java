/*
 * Binds the item_delivery_days layout, a LinearLayout root with one required TextView,
 * tv_delivery_days. inflate builds the tree and bind confirms the child exists, throwing a
 * NullPointerException with its resource name if it does not.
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

public final class ItemDeliveryDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemDeliveryDaysBinding(@NonNull LinearLayout root, @NonNull TextView tvDeliveryDays) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDeliveryDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added below when asked, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_delivery_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryDaysBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.tv_delivery_days;
      TextView tvDeliveryDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDays == null) {
        break missingId;
      }

      // The one lookup succeeded; the child is passed in, but only the root is kept.
      return new ItemDeliveryDaysBinding((LinearLayout) rootView, tvDeliveryDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
