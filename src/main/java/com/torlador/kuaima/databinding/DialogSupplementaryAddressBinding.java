/*
 * Binds the dialog_supplementary_address layout, a LinearLayout root with a save button, an
 * area-code input and a title, to a typed object. inflate creates the detached tree, attaches it
 * on request, and delegates to bind. bind verifies the three children one after another and
 * reports the first missing id. Callers may also call bind directly on a view they inflated
 * themselves, as long as it carries these ids.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class DialogSupplementaryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private DialogSupplementaryAddressBinding(@NonNull LinearLayout root,
      @NonNull Button btSave, @NonNull EditText edtAreaCode, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSupplementaryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplementaryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached even when attaching is requested, so the returned view is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_supplementary_address, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupplementaryAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in the order btSave, edtAreaCode, tvTitle; if both btSave and tvTitle are
    // missing, only btSave is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.edtAreaCode;
      EditText edtAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (edtAreaCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the root must be a LinearLayout or the
      // cast throws.
      return new DialogSupplementaryAddressBinding((LinearLayout) rootView, btSave, edtAreaCode,
          tvTitle);
    }
    // id was last set to the failing lookup, giving a message such as one ending in
    // id/edtAreaCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
