/*
 * Binds the dialog_signin layout, a LinearLayout root holding a button and a tip text, to a typed
 * object. The inflate methods build the view tree and pass it to bind. bind looks up each required
 * child by id and fails on the first one it cannot find. A successful bind yields an object whose
 * getRoot returns the checked root, ready to be set as dialog content.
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

import com.torlador.kuaima.R;

public final class DialogSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private DialogSigninBinding(@NonNull LinearLayout root, @NonNull Button btSign,
      @NonNull TextView tvTip) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while the call
    // still returns the layout's own root rather than the parent; a null parent is accepted here.
    View root = inflater.inflate(R.layout.dialog_signin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btSign;
      Button btSign = ViewBindings.findChildViewById(rootView, id);
      if (btSign == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogSigninBinding((LinearLayout) rootView, btSign, tvTip);
    }
    // getResourceName gives the full package:type/entry form, so a missing tip text ends the
    // message with id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
