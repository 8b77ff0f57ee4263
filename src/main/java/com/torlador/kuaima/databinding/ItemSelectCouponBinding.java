/*
 * Inflates or wraps a coupon-selection item with a FrameLayout root and requires twelve children:
 * a CheckBox, a LinearLayout and ten TextViews. Both inflate overloads delegate to bind. bind
 * checks the children in a fixed order and throws on the first missing one, naming it by resource
 * name. A successful bind returns a binding that exposes only the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Keeps only the root. The twelve children are accepted here after bind found them, but none is
   * stored in a field.
   */
  private ItemSelectCouponBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView validText, @NonNull TextView amountText,
      @NonNull TextView conditionText, @NonNull TextView limitText, @NonNull TextView dateText,
      @NonNull TextView ruleText, @NonNull TextView tipText, @NonNull TextView expireText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. The explicit addView below
    // runs only when attachToParent is true, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(2131427588, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCouponBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up so a missing one can be reported by name.
    int id;
    // The checkbox is looked up first and the expire text last. The first null result breaks out
    // with id identifying it, so later children are not checked.
    missingId: {
      id = 2131230867;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131231211;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231716;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231804;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131231834;
      TextView validText = ViewBindings.findChildViewById(rootView, id);
      if (validText == null) {
        break missingId;
      }

      id = 2131231653;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131231882;
      TextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = 2131231665;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = 2131231948;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131231967;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = 2131231682;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131231685;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      // Runs only when all twelve children were found. The cast requires the root to be a
      // FrameLayout and otherwise throws ClassCastException.
      return new ItemSelectCouponBinding((FrameLayout) rootView, checkBox, contentLayout, titleText,
          subtitleText, validText, amountText, conditionText, limitText, dateText, ruleText,
          tipText, expireText);
    }
    // Resolves the failing ID to its resource name so the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
