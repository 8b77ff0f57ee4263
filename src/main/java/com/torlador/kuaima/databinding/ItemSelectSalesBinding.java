/*
 * Binds a LinearLayout row containing two required TextViews. bind confirms both children exist,
 * checking the sales view before the text view, and builds an instance that keeps only the root.
 * inflate produces the view first and then delegates to bind.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the root is stored; the two TextView arguments are not kept as fields.
   */
  private ItemSelectSalesBinding(@NonNull LinearLayout rootView, @NonNull TextView sales,
      @NonNull TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can supply layout parameters; the optional attach
    // happens below and needs a non-null parent.
    View root = inflater.inflate(2131427591, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSalesBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the lookup that failed, e.g. a missing sales view
    // reports its own id even though text was never checked.
    missingId: {
      id = 2131231802;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = 2131231902;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemSelectSalesBinding((LinearLayout) rootView, sales, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
