/*
 * Inflates a FrameLayout-rooted footer layout and checks that one TextView exists beneath the
 * root. Callers reach the tree only through getRoot. inflate hands the new view to bind, which
 * throws if the child is missing.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFooterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFooterViewBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(2131427544, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the footer's only required child. If it is missing, the break leads straight to
      // the exception.
      id = 2131231836;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, unlike the LinearLayout roots of the
      // price bindings.
      return new ItemFooterViewBinding((FrameLayout) rootView, text);
    }
    // The message names this one TextView ID, since no other lookup can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
