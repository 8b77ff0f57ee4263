/*
 * Binds a LinearLayout memo tag row containing one CheckedTextView. inflate builds the view and
 * passes it to bind, which requires that child and returns an instance holding the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTagMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * checkedText is accepted, but only the root is stored.
   */
  private ItemTagMemoBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the row is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(2131427599, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagMemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231827;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      return new ItemTagMemoBinding((LinearLayout) rootView, checkedText);
    }
    // Reached only when the CheckedTextView lookup returned null; the message carries that id's
    // resolved name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
