/*
 * Confirms that a LinearLayout-rooted layout holds an EditText, a clear image, a
 * SmartRefreshLayout, a RecyclerView and a TextView, then wraps the root. bind checks the five IDs
 * in order and throws a NullPointerException naming the first missing one, and getRoot returns the
 * root unchanged.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Receives the five views in bind's order but retains only rootView.
   */
  private ActivitySearchKeyBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView imageClear, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textSearch) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the flag.
    View root = inflater.inflate(2131427418, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchKeyBinding bind(@NonNull View rootView) {
    // After a break this holds the ID of the first view not found.
    int id;
    missingId: {
      id = 2131230951;
      // The view under this ID must be an EditText or a subclass, otherwise the assignment throws
      // ClassCastException.
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = 2131231068;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = 2131231371;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131231453;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231598;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new ActivitySearchKeyBinding((LinearLayout) rootView, edSearch, imageClear,
          refreshLayout, recyclerView, textSearch);
    }
    // For example, a layout with every view but the last TextView passes four checks and reports
    // that final ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
