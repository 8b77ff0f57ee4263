/*
 * Wraps item_wait_evaluate, whose binding holds only the root LinearLayout because no child views
 * are looked up.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torlador.kuaima.R;

/**
 * Binding for item_wait_evaluate; each field is a child view that bind has found.
 */
public final class ItemWaitEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWaitEvaluateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.item_wait_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitEvaluateBinding bind(@NonNull View rootView) {
    // With no children to find, bind cannot fail on a missing view. It fails only with
    // ClassCastException if the given view is not a LinearLayout.
    return new ItemWaitEvaluateBinding((LinearLayout) rootView);
  }
}
