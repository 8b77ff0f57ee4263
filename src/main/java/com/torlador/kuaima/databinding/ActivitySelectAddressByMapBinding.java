/*
 * Checks a layout with a LinearLayout root for nine required views, including an
 * AutoCompleteTextView, two ListViews, a MapView and a RelativeLayout, then wraps the root. bind
 * walks the IDs in a fixed order and throws a NullPointerException naming the first one that is
 * absent. The resulting object keeps only the root view.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;

public final class ActivitySelectAddressByMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Local names in bind differ from these parameter names. Arguments are matched by position only,
   * so the order in the call decides which view lands where.
   */
  private ActivitySelectAddressByMapBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView keyWord, @NonNull ImageView ivClear,
      @NonNull ImageView ivSelAddr, @NonNull ListView poiList,
      @NonNull LinearLayout srollViewContainer, @NonNull LinearLayout sroll_searchlist,
      @NonNull ListView tipList, @NonNull MapView map, @NonNull RelativeLayout searchBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressByMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressByMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches on request, so bind always sees the layout's root.
    View root = inflater.inflate(2131427420, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressByMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131230951;
      // The view is typed as AutoCompleteTextView, so a plain EditText under this ID would throw
      // ClassCastException rather than count as missing.
      AutoCompleteTextView edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = 2131231057;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = 2131231098;
      ImageView imageSelAddr = ViewBindings.findChildViewById(rootView, id);
      if (imageSelAddr == null) {
        break missingId;
      }

      id = 2131231263;
      ListView poiList = ViewBindings.findChildViewById(rootView, id);
      if (poiList == null) {
        break missingId;
      }

      id = 2131231266;
      LinearLayout srollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (srollViewContainer == null) {
        break missingId;
      }

      id = 2131231267;
      LinearLayout srollSearchlist = ViewBindings.findChildViewById(rootView, id);
      if (srollSearchlist == null) {
        break missingId;
      }

      id = 2131231268;
      ListView tipList = ViewBindings.findChildViewById(rootView, id);
      if (tipList == null) {
        break missingId;
      }

      id = 2131231273;
      // bind only confirms the MapView exists and does not start or configure it.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = 2131231397;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // All nine lookups succeeded, and only the root survives in the new instance.
      return new ActivitySelectAddressByMapBinding((LinearLayout) rootView, edSearch, imageClear,
          imageSelAddr, poiList, srollViewContainer, srollSearchlist, tipList, map, searchBar);
    }
    // Control reaches here after the first failed lookup. For example, a missing RelativeLayout
    // means the eight earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
