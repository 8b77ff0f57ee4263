/*
 * Wraps the root LinearLayout of one screen's layout after checking that eighteen required child
 * views exist inside it. Either inflate overload inflates the layout resource and passes the root
 * to bind. bind looks up each child by id in a fixed order and throws at the first one it cannot
 * find. Only after every lookup succeeds does it build an instance, which holds the root and
 * returns it from getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;

public final class ActivityAuthUploadBinding implements ViewBinding {
  /**
   * Set once in the constructor and non-null afterwards; bind casts the inflated root to
   * LinearLayout before passing it in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityAuthUploadBinding(@NonNull LinearLayout rootView, @NonNull EditText adName,
      @NonNull EditText adNumber, @NonNull FrameLayout flightProof, @NonNull FrameLayout frontBusiness,
      @NonNull FrameLayout negative, @NonNull FrameLayout positive,
      @NonNull ImageView flightProofPic, @NonNull ImageView frontBusinessDel,
      @NonNull ImageView frontBusinessPic, @NonNull ImageView positiveDel,
      @NonNull LinearLayout radioAdd, @NonNull LinearLayout radioOther,
      @NonNull TipLayout tipLayout, @NonNull TextView toolAgreement, @NonNull TextView toolBack,
      @NonNull TextView toolRight, @NonNull TextView tvCommit, @NonNull TextView tvFrontPic) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAuthUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(2131427363, parent, false);
    // Attachment is done by hand here; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing view's resource, or ClassCastException if
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityAuthUploadBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so on any break it still holds the id that was not found.
    int id;
    // Every break leaves this block and falls through to the throw; only a full run reaches the
    // return inside it.
    missingId: {
      id = 2131230946;
      EditText adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = 2131230947;
      EditText adNumber = ViewBindings.findChildViewById(rootView, id);
      if (adNumber == null) {
        break missingId;
      }

      // Example: if adName and adNumber resolve but this lookup returns null, the break leaves id
      // at the value just set and the exception names that resource.
      id = 2131230979;
      FrameLayout flightProof = ViewBindings.findChildViewById(rootView, id);
      if (flightProof == null) {
        break missingId;
      }

      id = 2131230982;
      FrameLayout frontBusiness = ViewBindings.findChildViewById(rootView, id);
      if (frontBusiness == null) {
        break missingId;
      }

      id = 2131230983;
      FrameLayout negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = 2131230986;
      FrameLayout positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = 2131231057;
      ImageView flightProofPic = ViewBindings.findChildViewById(rootView, id);
      if (flightProofPic == null) {
        break missingId;
      }

      id = 2131231064;
      ImageView frontBusinessDel = ViewBindings.findChildViewById(rootView, id);
      if (frontBusinessDel == null) {
        break missingId;
      }

      id = 2131231082;
      ImageView frontBusinessPic = ViewBindings.findChildViewById(rootView, id);
      if (frontBusinessPic == null) {
        break missingId;
      }

      id = 2131231109;
      ImageView positiveDel = ViewBindings.findChildViewById(rootView, id);
      if (positiveDel == null) {
        break missingId;
      }

      id = 2131231210;
      LinearLayout radioAdd = ViewBindings.findChildViewById(rootView, id);
      if (radioAdd == null) {
        break missingId;
      }

      id = 2131231242;
      LinearLayout radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = 2131231569;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231779;
      TextView toolAgreement = ViewBindings.findChildViewById(rootView, id);
      if (toolAgreement == null) {
        break missingId;
      }

      id = 2131231824;
      TextView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = 2131231936;
      TextView toolRight = ViewBindings.findChildViewById(rootView, id);
      if (toolRight == null) {
        break missingId;
      }

      id = 2131231950;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = 2131231951;
      TextView tvFrontPic = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontPic == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityAuthUploadBinding((LinearLayout) rootView, adName, adNumber, flightProof,
          frontBusiness, negative, positive, flightProofPic, frontBusinessDel, frontBusinessPic,
          positiveDel, radioAdd, radioOther, tipLayout, toolAgreement, toolBack, toolRight,
          tvCommit, tvFrontPic);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
