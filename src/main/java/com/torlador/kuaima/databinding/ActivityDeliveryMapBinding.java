/*
 * Binds a LinearLayout-rooted layout whose single required child is a MapView from
 * com.amap.api.maps. bind checks for that view and either wraps the root or throws, naming the
 * missing id. getRoot returns the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;

public final class ActivityDeliveryMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDeliveryMapBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the next lines call addView on
    // it.
    View root = inflater.inflate(2131427377, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryMapBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is used; the same id literal appears here and in the
    // error below, so changing one requires changing both.
    MapView mapView = ViewBindings.findChildViewById(rootView, 2131231273);
    if (mapView == null) {
      String missingId =
          rootView.getResources().getResourceName(2131231273);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a LinearLayout.
    return new ActivityDeliveryMapBinding((LinearLayout) rootView, mapView);
  }
}
