/*
 * Inflates or wraps the vlayout_home_banner layout, whose root is a FrameLayout exposed through
 * getRoot. Before it creates an instance, bind requires a BannerView with ID banner and a
 * LinearLayout with ID indicatorLayout under that root.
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

public final class VlayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VlayoutHomeBannerBinding(@NonNull FrameLayout rootView, @NonNull BannerView banner,
      @NonNull LinearLayout indicatorLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params to the root. Attaching is done by addView, so the returned
    // view is the root itself.
    View root = inflater.inflate(R.layout.vlayout_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutHomeBannerBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first absent view. If banner is missing, indicatorLayout is never
    // searched and the message names banner.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns the view typed to the assigned variable. A view with ID banner
      // that is not a BannerView therefore fails with ClassCastException.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      return new VlayoutHomeBannerBinding((FrameLayout) rootView, banner, indicatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
