/*
 * Wraps a RelativeLayout-rooted layout whose seven required child views include a ListView, a
 * SmartRefreshLayout and a TipLayout. inflate builds the tree, and bind checks every view in a
 * fixed order. It constructs the binding only when all are present and otherwise throws with the
 * first missing view's name. Callers reach the layout through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public final class ActivityCreditDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private; bind calls it only once every lookup has returned non-null.
   */
  private ActivityCreditDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstTextView, @NonNull ListView listView,
      @NonNull LinearLayout llHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TipLayout tipLayout,
      @NonNull TextView twoTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true, the next lines add the root
    // and need parent to be non-null.
    View root = inflater.inflate(2131427376, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out here with id still set to the missing view's value.
    missingId: {
      id = 2131230861;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131231140;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131231170;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = 2131231371;
      // The layout must declare a view of a compatible class under this id, or the assignment
      // throws ClassCastException instead of reporting a missing view.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131231416;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231952;
      TextView twoTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ActivityCreditDetailBinding((RelativeLayout) rootView, firstTextView, listView,
          llHeader, refreshLayout, contentLayout, tipLayout, twoTextView);
    }
    // Example: if firstTextView is found but listView is absent, id is 2131231140, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
