/*
 * Checks that a layout with a LinearLayout root contains nine required views before wrapping it: a
 * confirm button, three images, an order list, a TabLayout and three text views. Both inflate
 * overloads funnel into bind, which stops at the first view it cannot find and throws a
 * NullPointerException naming that ID. Only the root is kept in the resulting object, which
 * getRoot returns.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class ActivityScanVerifyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine view arguments show that bind found every view, but only rootView is stored.
   */
  private ActivityScanVerifyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imageClose, @NonNull ImageView imageScan,
      @NonNull ImageView imageStatus, @NonNull RecyclerView listOrders, @NonNull TabLayout tabs,
      @NonNull TextView textOrderNo, @NonNull TextView textSpec, @NonNull TextView textStatus) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanVerifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanVerifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root separate from the parent so bind receives the
    // layout's root, and the flag then decides attachment.
    View root = inflater.inflate(2131427417, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanVerifyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the reported ID when several views are
      // absent.
      id = 2131230838;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = 2131231057;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // This ID is numerically lower than the previous one but checked after it. If both the close
      // and scan images are missing, the message names the close image's ID.
      id = 2131231031;
      ImageView imageScan = ViewBindings.findChildViewById(rootView, id);
      if (imageScan == null) {
        break missingId;
      }

      id = 2131231102;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = 2131231450;
      RecyclerView listOrders = ViewBindings.findChildViewById(rootView, id);
      if (listOrders == null) {
        break missingId;
      }

      id = 2131231526;
      // A view of another class under this ID throws ClassCastException at this assignment.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131231843;
      TextView textOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNo == null) {
        break missingId;
      }

      id = 2131231844;
      TextView textSpec = ViewBindings.findChildViewById(rootView, id);
      if (textSpec == null) {
        break missingId;
      }

      id = 2131231925;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new ActivityScanVerifyOrderBinding((LinearLayout) rootView, btnConfirm, imageClose,
          imageScan, imageStatus, listOrders, tabs, textOrderNo, textSpec, textStatus);
    }
    // If the ID has no resource entry, getResourceName itself throws Resources.NotFoundException
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
