/*
 * Inflates or wraps the toolbar_capture layout, whose root is itself the Toolbar. bind casts the
 * root and exposes it through getRoot, with no child lookups.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torlador.kuaima.R;

public final class ToolbarCaptureBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private ToolbarCaptureBinding(@NonNull Toolbar rootView, @NonNull Toolbar tbToolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the Toolbar root is returned. When requested, addView attaches it
    // to parent afterwards.
    View root = inflater.inflate(R.layout.toolbar_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCaptureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tbToolbar is the root, not a child, so the same object is passed to the constructor twice. A
    // root that is not a Toolbar throws ClassCastException here.
    Toolbar tbToolbar = (Toolbar) rootView;

    return new ToolbarCaptureBinding((Toolbar) rootView, tbToolbar);
  }
}
