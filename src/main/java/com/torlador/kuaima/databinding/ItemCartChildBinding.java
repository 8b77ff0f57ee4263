/*
 * Binds a swipeable cart item row with twenty-two required child views. These include a
 * FlexboxLayout, a RecyclerView, a QuantityView and a SwipeLayout. inflate() expands the layout
 * resource and hands the root to bind(), which looks up each child in order and throws at the
 * first absent one. Only divider and spacer are exposed as fields, next to the root; every other
 * child is checked, passed to the constructor and dropped.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.QuantityView;
import com.torlador.kuaima.widget.swipelayout.SwipeLayout;

public final class ItemCartChildBinding implements ViewBinding {
  /**
   * The inflated row root, returned by getRoot(); it is the same view bind() received.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Exposed so callers can reach this separator view directly; it is set from the lookup that uses
   * the imported R.id.divider constant.
   */
  @NonNull
  public final View divider;

  /**
   * Exposed as a plain View, set in the constructor from the lookup just before the swipe layout.
   */
  @NonNull
  public final View spacer;

  /**
   * Accepts every looked-up child, but only the root, divider and spacer are stored.
   */
  private ItemCartChildBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull FlexboxLayout flexLabelContainer, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull LinearLayout llBargain,
      @NonNull LinearLayout llPackage, @NonNull LinearLayout llStock,
      @NonNull QuantityView quantityView, @NonNull RelativeLayout rlRebate,
      @NonNull RecyclerView rvActivityDiscount, @NonNull View spacer,
      @NonNull SwipeLayout swipelayout, @NonNull TextView tvData, @NonNull TextView tvItemName,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvSpec, @NonNull TextView tvStockText, @NonNull TextView tvUseTime) {
    this.root = root;
    this.divider = divider;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCartChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the row root; addView below attaches it
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(2131427519, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break reports the first missing view. If the
    // flexbox lookup fails, id is 2131230965 and the remaining twenty lookups are skipped.
    missingId: {
      // Uses the app's R class constant instead of a literal; the lookup and the failure report
      // handle it the same way.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131230965;
      // The result is cast to FlexboxLayout on assignment, so a view of another class here throws
      // ClassCastException instead of the missing-view exception.
      FlexboxLayout flexLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexLabelContainer == null) {
        break missingId;
      }

      id = 2131231020;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131231062;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131231103;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131231188;
      LinearLayout llBargain = ViewBindings.findChildViewById(rootView, id);
      if (llBargain == null) {
        break missingId;
      }

      id = 2131231159;
      LinearLayout llPackage = ViewBindings.findChildViewById(rootView, id);
      if (llPackage == null) {
        break missingId;
      }

      id = 2131231168;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = 2131231358;
      QuantityView quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      id = 2131231382;
      RelativeLayout rlRebate = ViewBindings.findChildViewById(rootView, id);
      if (rlRebate == null) {
        break missingId;
      }

      id = 2131231431;
      RecyclerView rvActivityDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityDiscount == null) {
        break missingId;
      }

      id = 2131231497;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131231519;
      // The cast to the app's SwipeLayout class happens on assignment, as with every typed lookup
      // in this method.
      SwipeLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
      if (swipelayout == null) {
        break missingId;
      }

      id = 2131231593;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = 2131231612;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = 2131231796;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131231650;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = 2131231868;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = 2131231668;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = 2131231922;
      TextView tvStockText = ViewBindings.findChildViewById(rootView, id);
      if (tvStockText == null) {
        break missingId;
      }

      id = 2131231970;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root must itself be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemCartChildBinding((LinearLayout) rootView, divider, flexLabelContainer, image1,
          image2, image3, llBargain, llPackage, llStock, quantityView, rlRebate, rvActivityDiscount,
          spacer, swipelayout, tvData, tvItemName, tvName, tvNumber, tvPrice, tvSpec, tvStockText,
          tvUseTime);
    }
    // Only a break reaches this. The stored ID is turned into its resource name so the
    // NullPointerException says which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
