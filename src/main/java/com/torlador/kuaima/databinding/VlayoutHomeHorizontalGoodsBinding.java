/*
 * Inflates or wraps the vlayout_home_horizontal_goods layout and exposes its LinearLayout root.
 * Both inflate overloads go through bind. It checks ten required children in a fixed order (an
 * ImageView, two LinearLayouts, a RecyclerView and six TextViews) and builds an instance only when
 * every one is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class VlayoutHomeHorizontalGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VlayoutHomeHorizontalGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGgb,
      @NonNull LinearLayout llGgtList, @NonNull LinearLayout llTitle, @NonNull RecyclerView mList,
      @NonNull TextView tvExclusiveService, @NonNull TextView tvFree, @NonNull TextView tvGood,
      @NonNull TextView tvPurity, @NonNull TextView tvTitle, @NonNull TextView tvTitleSub) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutHomeHorizontalGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutHomeHorizontalGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. attachToRoot false makes the inflater return the
    // root, so bind sees the layout itself; addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.vlayout_home_horizontal_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutHomeHorizontalGoodsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides which ID is reported. With iv_ggb, ll_ggt_list and ll_title
    // present but m_list absent, id is R.id.m_list and the six TextView lookups after it are
    // skipped.
    missingId: {
      id = R.id.iv_ggb;
      ImageView ivGgb = ViewBindings.findChildViewById(rootView, id);
      if (ivGgb == null) {
        break missingId;
      }

      id = R.id.ll_ggt_list;
      LinearLayout llGgtList = ViewBindings.findChildViewById(rootView, id);
      if (llGgtList == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.m_list;
      // The RecyclerView is typed at assignment. A view with ID m_list of another class fails with
      // ClassCastException rather than the missing-view message.
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      // The six TextView lookups that follow share one pattern: each reassigns id before
      // searching, so the throw below names the right view.
      id = R.id.tv_exclusive_service;
      TextView tvExclusiveService = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveService == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_purity;
      TextView tvPurity = ViewBindings.findChildViewById(rootView, id);
      if (tvPurity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // This is reached only when all ten lookups have succeeded. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new VlayoutHomeHorizontalGoodsBinding((LinearLayout) rootView, ivGgb, llGgtList,
          llTitle, mList, tvExclusiveService, tvFree, tvGood, tvPurity, tvTitle, tvTitleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
