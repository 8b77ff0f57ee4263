/*
 * Binds a LinearLayout-rooted after-sale item with a button, three linear layouts, three rating
 * bars, a recycler view and seven text views. inflate produces the tree, and bind then checks all
 * fifteen children in a fixed order. It builds the binding only after the last child is found. Any
 * missing child stops the walk at that point, and the NullPointerException names only that first
 * gap.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemAftersaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All fifteen views arrive already checked as non-null by bind, which is the only caller.
   */
  private ItemAftersaleBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llAllStar,
      @NonNull LinearLayout llLocation, @NonNull RatingBar rbService, @NonNull RatingBar rbSpeed,
      @NonNull RatingBar rbStar, @NonNull RecyclerView recyclerView, @NonNull TextView tvBottom,
      @NonNull TextView tvLocation, @NonNull TextView tvRight, @NonNull TextView tvStatus,
      @NonNull TextView tvSubmit, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the caller to add the
    // root wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater set the root's layout params for that parent
    // while attachment is left to addView.
    View root = inflater.inflate(R.layout.item_aftersale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up, so a missing one can be reported by name
    int id;
    // Each failed check breaks to the error path here, so no binding is built from a partly found
    // tree.
    missingId: {
      id = 2131230858;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = 2131231175;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = 2131231203;
      LinearLayout llAllStar = ViewBindings.findChildViewById(rootView, id);
      if (llAllStar == null) {
        break missingId;
      }

      id = 2131231256;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // The three rating bars are checked in sequence; if the first is absent, the later two are
      // never looked up.
      id = 2131231269;
      RatingBar rbService = ViewBindings.findChildViewById(rootView, id);
      if (rbService == null) {
        break missingId;
      }

      id = 2131231270;
      RatingBar rbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed == null) {
        break missingId;
      }

      id = 2131231271;
      RatingBar rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      // Reached only after the button, the linear layouts and the rating bars have all been found.
      id = 2131231441;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231696;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = 2131231697;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = 2131231701;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = 2131231761;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = 2131231801;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = 2131231874;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; passing it means every required child is present.
      id = 2131231965;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemAftersaleBinding((LinearLayout) rootView, btnLeft, llAll, llAllStar, llLocation,
          rbService, rbSpeed, rbStar, recyclerView, tvBottom, tvLocation, tvRight, tvStatus,
          tvSubmit, tvTime, tvType);
    }
    // getResourceName turns the id left by the failing lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
