/*
 * Wraps item_with_goods_child, a LinearLayout that holds two image views and three text views.
 * Each inflate overload delegates to bind, which looks up the five children in order and builds
 * the binding only when every lookup succeeds. Only bind constructs the binding, so a binding that
 * exists always holds all five views. A missing child ends bind with an exception that carries its
 * resource name.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlador.kuaima.R;

/**
 * Binding for item_with_goods_child; each field is a child view that bind has found.
 */
public final class ItemWithGoodsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Reachable only from bind, which passes views it has already checked against null.
   */
  private ItemWithGoodsChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithGoodsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithGoodsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, then added to parent only on request, so bind always
    // gets this layout's root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_with_goods_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithGoodsChildBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id records the view being sought, so the throw after the block reports
    // whichever came first among the missing. For example, a layout lacking both imageView2 and
    // tvGoodsPrice reports imageView2.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // tvGoodsPrice is looked up last, after both image views and both plain text views have been
      // found.
      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root element throws
      // ClassCastException here.
      return new ItemWithGoodsChildBinding((LinearLayout) rootView, imageView1, imageView2, textView1, textView2, tvGoodsPrice);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
