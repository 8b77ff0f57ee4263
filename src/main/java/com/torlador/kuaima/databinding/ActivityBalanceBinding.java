/*
 * Confirms that six required views exist in a screen's inflated layout and wraps its LinearLayout
 * root. The inflate overloads inflate the layout and hand the root to bind, which checks each id
 * in turn and throws naming the first one absent. getRoot returns the stored root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only reachable through bind, which passes in the views it has already found.
   */
  private ActivityBalanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnWithdraw,
      @NonNull LinearLayout linearAvailableIncome, @NonNull LinearLayout linearFrozenIncome,
      @NonNull TextView tvAvailableIncome, @NonNull TextView tvFreeze, @NonNull TextView tvIncome) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root itself; a true attachToParent needs
   * a non-null parent for addView.
   */
  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427364, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw after the block can name it.
    int id;
    missingId: {
      id = 2131230850;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = 2131231178;
      LinearLayout linearAvailableIncome = ViewBindings.findChildViewById(rootView, id);
      if (linearAvailableIncome == null) {
        break missingId;
      }

      id = 2131231234;
      LinearLayout linearFrozenIncome = ViewBindings.findChildViewById(rootView, id);
      if (linearFrozenIncome == null) {
        break missingId;
      }

      id = 2131231711;
      TextView tvAvailableIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableIncome == null) {
        break missingId;
      }

      // The ids are not checked in ascending order, and the report follows this lookup sequence:
      // with tvAvailableIncome present but this view absent, the message names the id read here.
      id = 2131231595;
      TextView tvFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = 2131231952;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      return new ActivityBalanceBinding((LinearLayout) rootView, btnWithdraw,
          linearAvailableIncome, linearFrozenIncome, tvAvailableIncome, tvFreeze, tvIncome);
    }
    // Reached only through a break; a layout lacking btnWithdraw fails here before any other view
    // is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
