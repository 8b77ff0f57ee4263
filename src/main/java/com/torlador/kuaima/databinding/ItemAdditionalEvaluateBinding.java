/*
 * Binds a LinearLayout-rooted item that holds a recycler view and a text view, and keeps the
 * recycler view as a public field. bind checks the recycler view, then the text view, and builds
 * the binding only when both are found. Any gap ends in a NullPointerException that names the
 * missing view.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemAdditionalEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemAdditionalEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvRight) {
    this.rootView = rootView;
    // Assigned from a lookup that bind has already checked, so the field is non-null for every
    // instance.
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root layout params from parent without attaching it, so the addView below controls
    // attachment.
    View root = inflater.inflate(R.layout.item_additional_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalEvaluateBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up, so a missing one can be reported by name
    int id;
    // A break here skips the return and lands on the error path with the failing id.
    missingId: {
      id = 2131231426;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231846;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ItemAdditionalEvaluateBinding((LinearLayout) rootView, recyclerView, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
