/*
 * Binds the item_child_notreturned_deposit layout, whose LinearLayout root holds eight required
 * children, among them a nested LinearLayout and a QuantityView. Both inflate overloads delegate
 * to bind, and bind also works on a view that was inflated elsewhere. bind checks each child in a
 * fixed order and either builds the binding or throws a NullPointerException carrying the resource
 * name of the first missing id.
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
import com.torlador.kuaima.widget.QuantityView;

public final class ItemChildNotreturnedDepositBinding implements ViewBinding {
  /**
   * The only view kept; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  private ItemChildNotreturnedDepositBinding(@NonNull LinearLayout root, @NonNull TextView depositAction,
      @NonNull LinearLayout depositActionLayout, @NonNull QuantityView depositQv,
      @NonNull TextView depositRetrieve, @NonNull TextView depositReturn,
      @NonNull TextView depositStatus, @NonNull TextView productNumber,
      @NonNull TextView userMobile) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChildNotreturnedDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildNotreturnedDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_notreturned_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildNotreturnedDepositBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.deposit_action;
      TextView depositAction = ViewBindings.findChildViewById(rootView, id);
      if (depositAction == null) {
        break missingId;
      }

      id = R.id.deposit_action_layout;
      LinearLayout depositActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositActionLayout == null) {
        break missingId;
      }

      id = R.id.deposit_qv;
      // findChildViewById is generic, so its result is typed from this declaration; a view with
      // this id that is not a QuantityView fails with ClassCastException here rather than coming
      // back as null.
      QuantityView depositQv = ViewBindings.findChildViewById(rootView, id);
      if (depositQv == null) {
        break missingId;
      }

      id = R.id.deposit_retrieve;
      TextView depositRetrieve = ViewBindings.findChildViewById(rootView, id);
      if (depositRetrieve == null) {
        break missingId;
      }

      id = R.id.deposit_return;
      TextView depositReturn = ViewBindings.findChildViewById(rootView, id);
      if (depositReturn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView depositStatus = ViewBindings.findChildViewById(rootView, id);
      if (depositStatus == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView productNumber = ViewBindings.findChildViewById(rootView, id);
      if (productNumber == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the cast requires the layout
      // root to be a LinearLayout.
      return new ItemChildNotreturnedDepositBinding((LinearLayout) rootView, depositAction,
          depositActionLayout, depositQv, depositRetrieve, depositReturn, depositStatus,
          productNumber, userMobile);
    }
    // Reached only by a break. getResourceName gives the package:type/name form, for example a
    // name ending in id/deposit_qv when depositAction and depositActionLayout were found but
    // depositQv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
