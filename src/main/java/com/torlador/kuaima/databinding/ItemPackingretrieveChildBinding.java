/*
 * Binds the item_packingretrieve_child layout, a RelativeLayout row with a QuantityView and four
 * TextViews, to a ViewBinding. Both inflate overloads end in bind. bind checks that every required
 * child exists before it builds the binding. If one is missing, it throws a NullPointerException
 * naming that view's resource id, so a layout edit that drops or renames one of these ids fails as
 * soon as the row is inflated.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.QuantityView;

public final class ItemPackingretrieveChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemPackingretrieveChildBinding(@NonNull RelativeLayout rootView,
      @NonNull QuantityView quantityOrder, @NonNull TextView tvCount,
      @NonNull TextView tvGoodMoney, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackingretrieveChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackingretrieveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and attaching is left to the
    // caller. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_packingretrieve_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackingretrieveChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block past the return, so id keeps the first missing
    // view in lookup order. For example, with tv_count and tv_name both absent, the error names
    // tv_count.
    missingId: {
      id = R.id.quantity_order;
      QuantityView quantityOrder = ViewBindings.findChildViewById(rootView, id);
      if (quantityOrder == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_good_money;
      TextView tvGoodMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails this cast with a
      // ClassCastException, even when every child is present.
      return new ItemPackingretrieveChildBinding((RelativeLayout) rootView, quantityOrder, tvCount,
          tvGoodMoney, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
