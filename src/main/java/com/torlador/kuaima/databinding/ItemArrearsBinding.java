/*
 * Binds a LinearLayout row holding a CheckBox and five text views. inflate() expands the layout
 * resource and hands the root to bind(). bind() looks up the six children in order and throws as
 * soon as one is absent. Only the root is retained; the children are checked for presence and
 * passed to the constructor, which does not keep them.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArrearsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemArrearsBinding(@NonNull LinearLayout root, @NonNull CheckBox cb,
      @NonNull TextView createTime, @NonNull TextView customer, @NonNull TextView moneyNum,
      @NonNull TextView number, @NonNull TextView srcNum) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArrearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value the row root itself; attaching, if requested, is
    // done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(2131427514, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrearsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id holding the first absent view's ID. If
    // the checkbox at 2131230867 is absent, that ID is the one reported, and no later lookup runs.
    missingId: {
      id = 2131230867;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = 2131231549;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = 2131231698;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = 2131231842;
      TextView moneyNum = ViewBindings.findChildViewById(rootView, id);
      if (moneyNum == null) {
        break missingId;
      }

      id = 2131231846;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = 2131231850;
      TextView srcNum = ViewBindings.findChildViewById(rootView, id);
      if (srcNum == null) {
        break missingId;
      }

      // Reached only if every lookup found a view; the root must itself be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemArrearsBinding((LinearLayout) rootView, cb, createTime, customer, moneyNum,
          number, srcNum);
    }
    // Only runs after a break. getResourceName maps the numeric ID back to its declared name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
