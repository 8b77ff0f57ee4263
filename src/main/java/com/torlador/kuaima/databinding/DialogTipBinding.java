/*
 * Binds the dialog_tip layout, a LinearLayout root with cancel and confirm buttons and a tip text,
 * to a typed object. inflate produces the tree and bind validates that every required child id is
 * present below the root. A missing view aborts with an exception carrying its resource name. The
 * resulting object exposes the root for use as dialog content.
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

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private DialogTipBinding(@NonNull LinearLayout root, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull TextView tvTip) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view gets no parent layout params and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The two buttons are checked before the tip text, so a layout lacking all three reports
    // btCancel.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type causes ClassCastException after all
      // lookups succeed.
      return new DialogTipBinding((LinearLayout) rootView, btCancel, btConfirm, tvTip);
    }
    // Resolving the id to its name makes the exception readable, e.g. ending in id/btConfirm when
    // only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
