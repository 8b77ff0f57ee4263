/*
 * Validates a layout with a LinearLayout root against sixteen required views: four images, a
 * filter tab row, a RadioGroup with three RadioButtons, a refresh container, a goods list, a
 * TipLayout and four text views. Both inflate overloads route to bind, which tries the IDs one at
 * a time and throws a NullPointerException naming the first one it cannot find. A successful bind
 * keeps only the root, which getRoot returns.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Parameter order follows bind's lookup order. Several parameters share a type, so reordering
   * here would still compile but pass the wrong views.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView camera, @NonNull ImageView clear, @NonNull ImageView imageSearch,
      @NonNull LinearLayout layoutFilterTab, @NonNull RadioButton radioDistance,
      @NonNull RadioButton radioRating, @NonNull RadioButton radioSales,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioGroup rgFilter,
      @NonNull RecyclerView rvGoods, @NonNull TipLayout tipLayout, @NonNull TextView tvCount,
      @NonNull TextView tvFilterPrice, @NonNull TextView tvFilterScreen,
      @NonNull TextView tvFilterType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind gets the layout's own root even when a parent is
    // given.
    View root = inflater.inflate(2131427419, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Holds each ID as it is tried, and the value left after a break is the one reported.
    int id;
    // Every lookup below follows the same shape: assign id, search, and break out of this block on
    // null, which skips the constructor call.
    missingId: {
      id = 2131231057;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = 2131231060;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = 2131231068;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = 2131231072;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = 2131231251;
      LinearLayout layoutFilterTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterTab == null) {
        break missingId;
      }

      id = 2131231365;
      // The three RadioButtons are looked up separately from their RadioGroup, so each must exist
      // under its own ID, and the group being present does not satisfy them.
      RadioButton radioDistance = ViewBindings.findChildViewById(rootView, id);
      if (radioDistance == null) {
        break missingId;
      }

      id = 2131231366;
      RadioButton radioRating = ViewBindings.findChildViewById(rootView, id);
      if (radioRating == null) {
        break missingId;
      }

      id = 2131231367;
      RadioButton radioSales = ViewBindings.findChildViewById(rootView, id);
      if (radioSales == null) {
        break missingId;
      }

      id = 2131231371;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131231374;
      // The RadioGroup is checked after the buttons, so a layout missing both a button and the
      // group reports the button.
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      id = 2131231454;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = 2131231566;
      // findChildViewById skips rootView itself, so the root cannot stand in for any of these IDs.
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231723;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = 2131231886;
      TextView tvFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterPrice == null) {
        break missingId;
      }

      id = 2131231903;
      TextView tvFilterScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterScreen == null) {
        break missingId;
      }

      id = 2131231904;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, and the cast needs the root to be a
      // LinearLayout.
      return new ActivitySearchResultBinding((LinearLayout) rootView, back, camera, clear,
          imageSearch, layoutFilterTab, radioDistance, radioRating, radioSales, refreshLayout,
          rgFilter, rvGoods, tipLayout, tvCount, tvFilterPrice, tvFilterScreen, tvFilterType);
    }
    // For example, if only the last text view is absent, fifteen lookups succeed before control
    // reaches here with id set to its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
