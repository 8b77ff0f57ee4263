/*
 * Inflates a LinearLayout-rooted sale-price item and checks that it holds one required TextView,
 * exposing only the root. It follows the same inflate-then-bind path as the region-price binding,
 * but uses its own layout resource.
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

public final class ItemFlexSalePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFlexSalePriceBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexSalePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexSalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, the parent must be
    // non-null, because addView runs afterwards.
    View root = inflater.inflate(2131427543, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexSalePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This TextView ID is also searched in ItemFlexRegionPriceBinding. Each binding searches
      // only its own root's subtree.
      id = 2131231834;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemFlexSalePriceBinding((LinearLayout) rootView, text);
    }
    // The message names the single required TextView when it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
