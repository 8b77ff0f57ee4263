/*
 * Inflates or wraps the custom_address_picker layout and checks for seven child views by id. These
 * are a background view, a content layout, a RecyclerView list and four text views. Both inflate
 * overloads converge on bind, which stops at the first missing id and throws with that view's
 * resource name. A successful binding holds the root and exposes only backgroundView to callers.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class CustomAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the one child view reachable from outside; bind fills it once and it stays fixed for
   * the binding's life.
   */
  @NonNull
  public final View backgroundView;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private CustomAddressPickerBinding(@NonNull LinearLayout rootView, @NonNull View backgroundView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView addressList,
      @NonNull TextView closeButton, @NonNull TextView districtTab, @NonNull TextView cityTab,
      @NonNull TextView provinceTab) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.custom_address_picker, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddressPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the exception below.
    int id;
    // Every lookup writes its id first, so a break leaves id on the failed view for the exception
    // after the block.
    missingId: {
      id = 2131231023;
      // Typed as plain View, so any view class under this id satisfies the lookup; the typed
      // lookups below can throw ClassCastException before their null check.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = 2131231248;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231368;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = 2131231719;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131231732;
      TextView districtTab = ViewBindings.findChildViewById(rootView, id);
      if (districtTab == null) {
        break missingId;
      }

      id = 2131231747;
      TextView cityTab = ViewBindings.findChildViewById(rootView, id);
      if (cityTab == null) {
        break missingId;
      }

      id = 2131231878;
      TextView provinceTab = ViewBindings.findChildViewById(rootView, id);
      if (provinceTab == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with a ClassCastException.
      return new CustomAddressPickerBinding((LinearLayout) rootView, backgroundView, contentLayout,
          addressList, closeButton, districtTab, cityTab, provinceTab);
    }
    // The message carries the resource name, so the missing view can be found in the layout by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
