/*
 * Binds the titlebar_ivback layout, whose only view is an ImageView that is also the root. bind
 * does a null check and a cast instead of any id lookup.
 */
package com.briroza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroza.library.R;

public final class TitlebarIvbackBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private TitlebarIvbackBinding(@NonNull ImageView rootView, @NonNull ImageView get) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarIvbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarIvbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters. It must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.titlebar_ivback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarIvbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // get and the root are the same object. A root of any other type fails here with
    // ClassCastException.
    ImageView get = (ImageView) rootView;

    return new TitlebarIvbackBinding((ImageView) rootView, get);
  }
}
