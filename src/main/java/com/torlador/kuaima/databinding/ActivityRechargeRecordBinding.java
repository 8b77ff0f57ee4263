/*
 * Builds a view holder for a layout with a LinearLayout root that holds a refresh container, a
 * list and a TipLayout, checking seven required descendant views before any holder exists. Either
 * inflate overload leads to bind, which looks the IDs up one by one and stops at the first absent
 * view with a NullPointerException naming it. Only the root and four views are kept in fields,
 * while the rest are confirmed present and passed through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public final class ActivityRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TipLayout tipLayout;

  /**
   * Parameter order matches the argument order in bind. Swapping the two same-typed TextView
   * parameters here would still compile but would mix them up.
   */
  private ActivityRechargeRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView list,
      @NonNull TipLayout tipLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params, then attaches
    // explicitly when asked.
    View root = inflater.inflate(2131427415, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeRecordBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so after a break it identifies the missing view for the message.
    int id;
    missingId: {
      id = 2131231057;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131231371;
      // The assignment type fixes what findChildViewById returns, so a view of another class under
      // this ID throws ClassCastException here instead of yielding null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131231426;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231572;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = 2131231633;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = 2131231679;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      return new ActivityRechargeRecordBinding((LinearLayout) rootView, icon, refreshLayout, list,
          tipLayout, rlTopBar, tvPrimary, tvSub);
    }
    // Any absent view ends here. For example, a layout lacking the TipLayout ID passes the first
    // three checks and fails on the fourth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
