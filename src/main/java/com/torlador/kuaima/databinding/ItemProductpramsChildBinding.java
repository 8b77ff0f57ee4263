/*
 * Binds the item_productprams_child layout, a LinearLayout row with two required TextViews,
 * tv_detail and tv_key. inflate inflates the root unattached, adds it to the parent if asked, and
 * then calls bind. bind looks up both children in that order and builds the binding only when both
 * exist. If either is missing, it throws a NullPointerException with the resource name of the
 * first one absent.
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

import com.torlador.kuaima.R;

public final class ItemProductpramsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProductpramsChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetail, @NonNull TextView tvKey) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductpramsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductpramsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even when it is not attached, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_productprams_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductpramsChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If tv_detail is missing, tv_key is never looked up, and the error names tv_detail even when
    // both are absent.
    missingId: {
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // Construction needs a LinearLayout root. Any other root type throws ClassCastException
      // here.
      return new ItemProductpramsChildBinding((LinearLayout) rootView, tvDetail, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
