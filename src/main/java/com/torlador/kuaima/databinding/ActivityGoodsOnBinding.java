/*
 * Binds the activity_goods_on layout: nine views under a LinearLayout root, from the back image
 * and manage text through the list and its refresh wrapper to the select-all row, its checkbox,
 * the delete text and the bottom row. bind looks them up in field order and stops at the first one
 * not found, throwing with that id's resource name. Otherwise it wraps them all in a binding whose
 * fields are never null. inflate shares this path after inflating the root and, when asked,
 * attaching it.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.dravador.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlador.kuaima.R;

/**
 * Binding for activity_goods_on; each field is a child view that bind has found.
 */
public final class ActivityGoodsOnBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TipLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both row fields are LinearLayout, so another class under these ids fails the cast in bind.
   */
  @NonNull
  public final LinearLayout llSelectAll;

  /**
   * Typed CheckBox, so a plain view with id cbAll fails the cast in bind.
   */
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Private; reached only from bind once all nine views were found.
   */
  private ActivityGoodsOnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvManage, @NonNull TipLayout stateLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout llSelectAll, @NonNull CheckBox cbAll, @NonNull TextView tvDelete, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvManage = tvManage;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.llSelectAll = llSelectAll;
    this.cbAll = cbAll;
    this.tvDelete = tvDelete;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is the layout's root in both cases.
    View root = inflater.inflate(R.layout.activity_goods_on, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsOnBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the failing id here.
    int id;
    // A break jumps past the return to the throw below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      TipLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.cbAll;
      // Example: with cbAll absent, the first six lookups succeed, this one breaks and the message
      // names the cbAll resource, while tvDelete and llBottom are never looked up.
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The argument order matches the constructor and the field order.
      return new ActivityGoodsOnBinding((LinearLayout) rootView, ivBack, tvManage, stateLayout, refreshLayout, recyclerView, llSelectAll, cbAll, tvDelete, llBottom);
    }
    // getResourceName turns the int id into the package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
