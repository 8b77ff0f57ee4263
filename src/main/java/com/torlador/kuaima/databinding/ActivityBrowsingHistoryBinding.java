/*
 * Exposes a screen's list-related views to callers after checking that seven required views exist
 * in its layout. bind finds each view by id, throws at the first absent one, and passes the
 * results to the private constructor. The constructor stores the root and six of them in the
 * public final fields. The inflate overloads only inflate the layout and delegate to bind.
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

/**
 * Binding that exposes six of the layout's views as public final fields, all non-null once bind
 * returns.
 */
public final class ActivityBrowsingHistoryBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * refreshLayout and recyclerView are separate lookups by id from the root, and findChildViewById
   * searches all descendants, so neither has to be a direct child.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TipLayout tipLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView toolAgreement;

  /**
   * Receives every view bind found; the assignments fill the public fields that callers read
   * directly.
   */
  private ActivityBrowsingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TipLayout tipLayout,
      @NonNull RelativeLayout skuTitleView, @NonNull TextView emptyText,
      @NonNull TextView toolAgreement) {
    this.rootView = rootView;
    this.image = image;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tipLayout = tipLayout;
    this.emptyText = emptyText;
    this.toolAgreement = toolAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the return value is the layout root; when attachToParent is true
   * the root is added to parent by hand, and parent must then be non-null.
   */
  @NonNull
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427366, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding bind(@NonNull View rootView) {
    // Set just before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = 2131231057;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231371;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131231426;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // Required like the others: a layout without this view makes bind throw.
      id = 2131231572;
      RelativeLayout skuTitleView = ViewBindings.findChildViewById(rootView, id);
      if (skuTitleView == null) {
        break missingId;
      }

      id = 2131231633;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131231679;
      TextView toolAgreement = ViewBindings.findChildViewById(rootView, id);
      if (toolAgreement == null) {
        break missingId;
      }

      return new ActivityBrowsingHistoryBinding((LinearLayout) rootView, image, refreshLayout,
          recyclerView, tipLayout, skuTitleView, emptyText, toolAgreement);
    }
    // Example: with image, refreshLayout and recyclerView found but tipLayout absent, id holds the
    // tipLayout lookup's value and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
