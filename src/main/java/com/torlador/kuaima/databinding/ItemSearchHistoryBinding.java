/*
 * Inflates or wraps a search-history item whose root is a LinearLayout and verifies that its five
 * required children exist. Both inflate overloads delegate to bind. bind checks the children in a
 * fixed order, throws on the first one absent, and otherwise returns a binding that exposes only
 * the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps only the root. The five checked children are accepted but not stored.
   */
  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout tagLayout,
      @NonNull ImageView iconImage, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView deleteText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params, and the view is added only on request. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(2131427584, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up so a missing one can be reported by name.
    int id;
    // Any null lookup breaks here with id left at the missing child. For example, if the icon is
    // absent, the tag layout passes, the icon check breaks out, and the third and later lookups
    // never run.
    missingId: {
      id = 2131230961;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131231078;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131231404;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231766;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231800;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // Runs only after all five children were found. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemSearchHistoryBinding((LinearLayout) rootView, tagLayout, iconImage,
          contentLayout, titleText, deleteText);
    }
    // Names the missing child by its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
