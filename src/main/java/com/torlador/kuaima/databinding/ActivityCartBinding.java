/*
 * Checks that a screen's layout contains one required FrameLayout and wraps its LinearLayout root.
 * The inflate overloads inflate the layout and pass the root to bind, which throws if the
 * FrameLayout is missing.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflater returns the root; parent must be non-null if
   * attachToParent is true.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427368, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block or id variable is needed; the id is repeated
    // in the name lookup for the message.
    FrameLayout container = ViewBindings.findChildViewById(rootView, 2131230993);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(2131230993);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityCartBinding((LinearLayout) rootView, container);
  }
}
