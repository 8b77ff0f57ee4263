/*
 * Builds the account security screen's view binding. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind looks up nine required children by id and throws if any is
 * absent. The finished binding keeps the LinearLayout root plus btn, linearLayout3, linearLayout4
 * and tv, so callers can reach those views without their own lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public children are the views bind found and null-checked; each is assigned once in the
   * constructor.
   */
  @NonNull
  public final ImageView btn;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tv;

  /**
   * Private, so instances come only from bind, which has checked every argument against null
   * first. The parameter tv31 receives bind's tv3 by position.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull RelativeLayout relativeLayout2, @NonNull TipLayout tipLayout,
      @NonNull TextView tv31, @NonNull TextView tv4, @NonNull TextView tv, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.btn = btn;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent and
    // still return the inflated root itself. Passing true would return parent instead, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the failed one. For
    // example, if btn is found but the search for 2131231185 returns null, that value is what gets
    // turned into a resource name below.
    missingId: {
      id = 2131231057;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = 2131231185;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131231214;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131231419;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231718;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = 2131231728;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = 2131231829;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = 2131231952;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, btn, linearLayout3,
          linearLayout4, relativeLayout2, tipLayout, tv3, tv4, tv, tv6);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
