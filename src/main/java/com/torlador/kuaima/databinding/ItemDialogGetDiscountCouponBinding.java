/*
 * Binds a coupon item layout rooted in a RelativeLayout and gives callers direct, non-null handles
 * to six TextViews. inflate builds the view tree from the layout resource and passes it to bind.
 * bind looks up the six children in a fixed order and builds the binding only when all six exist,
 * so a caller never gets a half-filled object. The fields are final and set once, which ties each
 * binding to the single tree it was built from.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDialogGetDiscountCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * text1 to text6 take, in order, the views found under the first to sixth IDs searched in bind.
   * Reordering the lookups changes which view each field holds.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  private ItemDialogGetDiscountCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogGetDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's layout params are not resolved against any
    // container, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogGetDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in a separate
    // step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131427538, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogGetDiscountCouponBinding bind(@NonNull View rootView) {
    int id;
    // A missing child stops the search at once: if the fourth ID is absent, the fifth and sixth
    // are never checked.
    missingId: {
      id = 2131231592;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131231627;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131231642;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131231645;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131231681;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131231683;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs a RelativeLayout root.
      return new ItemDialogGetDiscountCouponBinding((RelativeLayout) rootView, text1, text2, text3,
          text4, text5, text6);
    }
    // For example, if the view under the fourth ID is absent, id still holds that ID here, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
