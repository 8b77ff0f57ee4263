/*
 * Binds a FrameLayout-rooted banner layout and requires a banner view and an indicator row as
 * children. The inflate overloads produce the view tree and pass it to bind. bind checks each
 * child in turn and throws, naming the first missing one, before any binding exists.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.BannerView;
import com.torlador.kuaima.R;

public final class GoodsDetailBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GoodsDetailBannerBinding(@NonNull FrameLayout rootView, @NonNull BannerView banner,
      @NonNull LinearLayout llIndicator) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching, if asked for, is done by the addView below, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.goods_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBannerBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = 2131230807;
      // findChildViewById searches below the root, not the root itself, so the banner must be a
      // descendant.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131231228;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      return new GoodsDetailBannerBinding((FrameLayout) rootView, banner, llIndicator);
    }
    // Reached only through a break, with id still holding the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
