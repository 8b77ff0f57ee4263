/*
 * Binds the fragment_aftersales layout, a RelativeLayout root with a list, a SmartRefreshLayout
 * and a TipLayout, to a typed object. inflate builds the tree and bind checks that all three
 * children exist below the root, in a fixed order. The first missing child stops binding with an
 * exception naming its id. The binding's getRoot returns the RelativeLayout to serve as the
 * fragment's view.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class FragmentAftersalesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private FragmentAftersalesBinding(@NonNull RelativeLayout root, @NonNull ListView lvAftersales,
      @NonNull SmartRefreshLayout srlAftersales, @NonNull TipLayout tip) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAftersalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAftersalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, and the returned view is the fragment
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_aftersales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAftersalesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Order is lvAftersales, srlAftersales, tip; when several are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.lvAftersales;
      ListView lvAftersales = ViewBindings.findChildViewById(rootView, id);
      if (lvAftersales == null) {
        break missingId;
      }

      id = R.id.srlAftersales;
      // The generic lookup returns the view typed as SmartRefreshLayout; a view of another class
      // under this id would throw ClassCastException at this assignment.
      SmartRefreshLayout srlAftersales = ViewBindings.findChildViewById(rootView, id);
      if (srlAftersales == null) {
        break missingId;
      }

      id = R.id.tip;
      TipLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // All three children were found; the root must be a RelativeLayout or the cast throws.
      return new FragmentAftersalesBinding((RelativeLayout) rootView, lvAftersales, srlAftersales,
          tip);
    }
    // Turns the failing id into its package:type/entry name, e.g. ending in id/tip when the
    // TipLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
