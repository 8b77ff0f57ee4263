/*
 * Wraps a LinearLayout title row that has no required children, so bind only checks and casts the
 * root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemTitleRecommend4uBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTitleRecommend4uBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleRecommend4uBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleRecommend4uBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427601, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleRecommend4uBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard, turning a null view
    // into a NullPointerException named rootView despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new ItemTitleRecommend4uBinding((LinearLayout) rootView);
  }
}
