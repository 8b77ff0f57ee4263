/*
 * Inflates or wraps the activity_image_show layout, whose root is a FrameLayout, and checks that
 * its indicator text view and pager are present. Both inflate overloads end in bind, which looks
 * the children up in a fixed order and either builds the binding or throws.
 */
package com.briroza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.photoview.PhotoViewPager;
import com.briroza.library.R;

public final class ActivityImageShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityImageShowBinding(@NonNull FrameLayout rootView, @NonNull TextView indicator,
      @NonNull PhotoViewPager pager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent fixed at false, so a non-null parent only supplies
    // layout parameters and this method does the attaching itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      PhotoViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityImageShowBinding((FrameLayout) rootView, indicator, pager);
    }
    // id still holds the lookup that failed. If the indicator is found but the pager is not, the
    // message names the pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
