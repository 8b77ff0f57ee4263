/*
 * Inflates or wraps a hot-search item with a LinearLayout root and requires two children to be
 * present. inflate delegates to bind, which checks both children in turn and throws on the first
 * missing one. A successful bind yields a binding that exposes only the root.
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

import com.google.android.flexbox.FlexboxLayout;

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the root is stored. The two children are verified by bind but not kept.
   */
  private ItemSearchHotBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout tagLayout,
      @NonNull LinearLayout hotLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached. Adding happens only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131427585, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up so a missing one can be reported by name.
    int id;
    // The tag layout is checked before the hot layout, so if both are missing the exception names
    // the tag layout.
    missingId: {
      id = 2131230962;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131231208;
      LinearLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSearchHotBinding((LinearLayout) rootView, tagLayout, hotLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
