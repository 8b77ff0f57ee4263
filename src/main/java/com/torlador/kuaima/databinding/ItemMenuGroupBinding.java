/*
 * Inflates or wraps the item_menu_group layout, a LinearLayout root containing a RecyclerView with
 * ID recyclerView and a TextView tvMenu. bind checks recyclerView first and tvMenu second, so when
 * both are missing the exception names recyclerView. Both inflate overloads route through bind,
 * and getRoot returns the view bind was given.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemMenuGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMenuGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMenu) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root keeps parent-based
    // layout params and is itself the value passed to bind.
    View root = inflater.inflate(R.layout.item_menu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuGroupBinding bind(@NonNull View rootView) {
    // id keeps the child being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      return new ItemMenuGroupBinding((LinearLayout) rootView, recyclerView, tvMenu);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
