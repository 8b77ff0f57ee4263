/*
 * Binds a LinearLayout-rooted layout that must hold two TextViews, with getRoot as its only
 * accessor. inflate creates the tree and forwards to bind, which looks up both children in order
 * and throws a NullPointerException naming the first id not found.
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

public final class ItemGroupNotreturnedDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGroupNotreturnedDepositBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNotreturnedDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNotreturnedDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, so no parent supplies
    // layout params and addView is skipped.
    View root = inflater.inflate(2131427550, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNotreturnedDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = 2131231845;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131231849;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; a root of any type but LinearLayout throws
      // ClassCastException at this cast.
      return new ItemGroupNotreturnedDepositBinding((LinearLayout) rootView, textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
