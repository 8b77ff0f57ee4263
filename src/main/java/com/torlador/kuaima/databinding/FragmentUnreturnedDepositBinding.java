/*
 * Inflates or wraps a RelativeLayout-rooted layout and verifies that it holds an expandable list,
 * a refresh layout and a tip layout. Both inflate overloads end in bind. bind looks the children
 * up in a fixed order and builds the binding only when all three are present; otherwise it throws.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class FragmentUnreturnedDepositBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentUnreturnedDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TipLayout tipLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnreturnedDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnreturnedDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that match it, while attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_unreturned_deposit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnreturnedDepositBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up, so a missing one can be reported by name
    int id;
    // Any failed lookup breaks out of this block to the throw, so only a full pass reaches the
    // return.
    missingId: {
      id = 2131230958;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = 2131231371;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      return new FragmentUnreturnedDepositBinding((RelativeLayout) rootView, expandableListView,
          refreshLayout, tipLayout);
    }
    // Maps the numeric id to its resource name, so the message names the first missing child even
    // if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
