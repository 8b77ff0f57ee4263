/*
 * Wraps a layout whose root is a LinearLayout. inflate builds the tree, and bind confirms that six
 * required child views exist and exposes three of the TextViews as public fields. A missing view
 * stops bind with a NullPointerException naming it, so a binding only exists when all six were
 * found.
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

public final class ActivityConfirm2BeforeCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor from views bind has null-checked, so these fields are
   * non-null for the life of the binding.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Private: bind is the only caller, and it passes the views in its lookup order.
   */
  private ActivityConfirm2BeforeCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv, @NonNull RelativeLayout titleBar, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirm2BeforeCancelAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirm2BeforeCancelAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131427373, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirm2BeforeCancelAccountBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of the block with id left at the missing view's value, which the
    // lines after the block turn into a name.
    missingId: {
      id = 2131231057;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = 2131231419;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131231739;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131231775;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131231863;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131231952;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityConfirm2BeforeCancelAccountBinding((LinearLayout) rootView, iv, titleBar,
          firstTextView, secondTextView, thirdTextView, tvName);
    }
    // Example: with iv and titleBar present but firstTextView absent, id is 2131231739, and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
