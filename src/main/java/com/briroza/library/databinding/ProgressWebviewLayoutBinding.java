/*
 * Binds the progress_webview_layout layout, whose root view is itself the ProgressBar. No child
 * lookup happens: bind only checks for null and casts.
 */
package com.briroza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroza.library.R;

public final class ProgressWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ProgressWebviewLayoutBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progress2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters. It must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.progress_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWebviewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progress2 is the root view itself, not a child found by id. A root that is not a ProgressBar
    // fails here with ClassCastException.
    ProgressBar progress2 = (ProgressBar) rootView;

    return new ProgressWebviewLayoutBinding((ProgressBar) rootView, progress2);
  }
}
