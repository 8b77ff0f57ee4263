/*
 * Binds the item_product_tag layout, a LinearLayout with a single required TextView under tv_name.
 * Both inflate overloads funnel into bind, which checks that this one child is present and
 * otherwise throws a NullPointerException naming it. With only one child there is no labeled
 * block, and the id is resolved to its name inline.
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

public final class ItemProductTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProductTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent only when attachToParent is set, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_product_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTagBinding bind(@NonNull View rootView) {
    // tv_name is searched for among the root's children, so a root that is itself the TextView
    // would not satisfy the lookup.
    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat
          (rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new ItemProductTagBinding((LinearLayout) rootView, tvName);
  }
}
