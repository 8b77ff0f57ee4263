/*
 * Wraps the item_category_left layout, whose FrameLayout root doubles as fl_category and contains
 * a category-name TextView and an ImageView with id v_indicate. inflate creates the tree and
 * optionally attaches it, then passes the root to bind. bind takes the root as fl_category without
 * any lookup, then checks the two children before building the wrapper.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemCategoryLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flCategory and rootView are the same object when called from bind, and only rootView is
   * stored.
   */
  private ItemCategoryLeftBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCategory,
      @NonNull TextView tvCategoryName, @NonNull ImageView vIndicate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below when requested, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLeftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root view itself serves as fl_category, so no lookup is done for it. The cast runs
      // before any child check, so a non-FrameLayout root fails with ClassCastException before a
      // missing-view message could occur.
      FrameLayout flCategory = (FrameLayout) rootView;

      // Only tv_category_name and v_indicate can trigger the missing-view path. A missing
      // tv_category_name is reported even if v_indicate is also absent.
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.v_indicate;
      ImageView vIndicate = ViewBindings.findChildViewById(rootView, id);
      if (vIndicate == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flCategory, since bind found them
      // to be the same view.
      return new ItemCategoryLeftBinding((FrameLayout) rootView, flCategory, tvCategoryName,
          vIndicate);
    }
    // Reached only when one of the two child lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
