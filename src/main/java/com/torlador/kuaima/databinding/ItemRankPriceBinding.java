/*
 * Binds the item_rank_price layout, a LinearLayout holding one required TextView whose id is
 * tv_rank_price. inflate produces the root and optionally attaches it, then delegates to bind.
 * bind fails with a NullPointerException naming tv_rank_price if that child is absent, and
 * otherwise wraps the LinearLayout root.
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

import com.torlador.kuaima.R;

public final class ItemRankPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRankPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView runs only for attachToParent true with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rank_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankPriceBinding bind(@NonNull View rootView) {
    // The view under tv_rank_price is held in the local tvPrice, so the id, not the local name,
    // decides which view is required.
    int id = R.id.tv_rank_price;
    TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat
          (rootView.getResources().getResourceName(id)));
    }
    // A non-LinearLayout root throws ClassCastException at this cast.
    return new ItemRankPriceBinding((LinearLayout) rootView, tvPrice);
  }
}
