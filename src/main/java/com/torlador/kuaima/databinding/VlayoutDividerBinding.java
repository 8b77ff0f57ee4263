/*
 * Inflates or wraps the vlayout_divider layout, a LinearLayout root with no bound children, so
 * bind only null-checks and casts the root.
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

public final class VlayoutDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VlayoutDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the divider root itself, which addView attaches
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.vlayout_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. A null root has already been rejected
    // above with the message rootView.
    return new VlayoutDividerBinding((LinearLayout) rootView);
  }
}
