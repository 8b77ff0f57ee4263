/*
 * Inflates a layout with a list, a refresh container and a tip view, and checks that all three are
 * present before building a binding around its LinearLayout root. The inflate overloads hand the
 * root to bind, which looks the children up by id in order and throws at the first one it cannot
 * find, naming it by resource name.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public final class FragmentCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Runs only after bind has found all three children; it keeps the root for getRoot.
   */
  private FragmentCenterBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TipLayout tipLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here instead of by the inflater, and only when asked, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427495, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the success path casts it.
   */
  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The first absent view stops the lookups, and its id stays in id for the message.
      id = 2131231130;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131231371;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new FragmentCenterBinding((LinearLayout) rootView, listView, mRefreshLayout, tipLayout);
    }
    // Reached only through a break; the resource name of the failing id makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
