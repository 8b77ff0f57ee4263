/*
 * Wraps item_with_goods, whose tree holds four text views and a RecyclerView under a LinearLayout
 * root. inflate builds the tree and hands it to bind. bind resolves the five children by id in a
 * fixed order and constructs the binding only when all are present. The first absent view stops
 * the lookups and raises an exception that names it.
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

import androidx.recyclerview.widget.RecyclerView;
import com.torlador.kuaima.R;

/**
 * Binding for item_with_goods; each field is a child view that bind has found.
 */
public final class ItemWithGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that the non-null guarantee on every field rests on the checks in bind.
   */
  private ItemWithGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so bind sees this layout's own root whether or
    // not it is attached. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_with_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it holds the id that was not found. If
    // textView1 to textView3 resolve but textView4 does not, the message is built from
    // R.id.textView4.
    missingId: {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The RecyclerView is the last lookup, so it is reached only after all four text views have
      // been found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException instead of returning.
      return new ItemWithGoodsBinding((LinearLayout) rootView, textView1, textView2, textView3, textView4, recyclerView);
    }
    // getResourceName maps the stored int id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
