/*
 * Binds the item_packingretrieve_group layout, a LinearLayout whose required children are a
 * NestedListView, a LinearLayout and three TextViews. inflate creates the root and optionally
 * attaches it, then always goes through bind. bind looks up each child in a fixed order and builds
 * the binding only when all five are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first child it could not find.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.NestedListView;
import com.torlador.kuaima.R;

public final class ItemPackingretrieveGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPackingretrieveGroupBinding(@NonNull LinearLayout rootView,
      @NonNull NestedListView lv, @NonNull LinearLayout selectAll, @NonNull TextView tvShopName,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTotal) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackingretrieveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackingretrieveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attaching stays under attachToParent. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_packingretrieve_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackingretrieveGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is lv, select_all, tv_shop_name, tv_select_all, tv_total. If select_all and
    // tv_total are both missing, only select_all is reported.
    missingId: {
      id = R.id.lv;
      NestedListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.select_all;
      LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. select_all is also typed as LinearLayout, so a
      // different view type under that id fails on assignment with a ClassCastException rather
      // than reporting a missing view.
      return new ItemPackingretrieveGroupBinding((LinearLayout) rootView, lv, selectAll,
          tvShopName, tvSelectAll, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
