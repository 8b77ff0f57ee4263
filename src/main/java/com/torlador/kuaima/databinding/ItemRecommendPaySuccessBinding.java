/*
 * Binds the item_recommend_pay_success layout, a LinearLayout with one required
 * NoConsumeRecyclerView under the recyclerView id. inflate inflates without attaching, adds the
 * root to the parent on request, and calls bind. bind throws a NullPointerException naming the id
 * if that child is missing, and otherwise wraps the LinearLayout root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.NoConsumeRecyclerView;

public final class ItemRecommendPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRecommendPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull NoConsumeRecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_recommend_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPaySuccessBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    // The generic lookup result is cast on assignment, so a view of another type under this id
    // throws ClassCastException instead of the missing-view error.
    NoConsumeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemRecommendPaySuccessBinding((LinearLayout) rootView, recyclerView);
  }
}
