/*
 * Binds one refund-request row layout to its child views. Callers use inflate(), which expands the
 * layout resource and hands the new tree to bind(); bind() can also take a tree inflated
 * elsewhere. bind() looks up ten child views by resource ID, in a fixed order, and stops at the
 * first one that is absent. Only the root RelativeLayout is kept. The children found are passed to
 * the private constructor but not stored, so callers reach them only by searching getRoot()
 * themselves.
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

import com.torlador.kuaima.widget.QuantityView;

public final class ItemApplyRefundBinding implements ViewBinding {
  /**
   * The root of the inflated row, returned by getRoot(); bind() sets it to the very view it was
   * given.
   */
  @NonNull
  private final RelativeLayout root;

  private ItemApplyRefundBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout,
      @NonNull QuantityView quantityView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the row's own root rather than the parent; any
    // attaching is done explicitly below, and bind() receives the row view in both cases.
    View root = inflater.inflate(2131427513, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate never reaches this branch because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyRefundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the first
    // absent view's ID. For example, if the third lookup fails, id is 2131231188 and that ID is
    // reported after the block.
    missingId: {
      id = 2131231020;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131231062;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131231188;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131231358;
      QuantityView quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      // The root itself is taken as the RelativeLayout rather than looked up; a root of another
      // type fails here with ClassCastException instead of the missing-view exception.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = 2131231556;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131231796;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131231868;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131231894;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131231922;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131231940;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new ItemApplyRefundBinding((RelativeLayout) rootView, imageView1, imageView2,
          linearLayout, quantityView, relativeLayout, textView1, textView2, textView3, textView4,
          textView5, textView6);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
