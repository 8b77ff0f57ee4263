/*
 * Binds the dialog_single_choice layout, a LinearLayout root with a title text, to a typed object.
 * A tree comes from inflate, or from a caller that already has one, and goes into bind. bind
 * checks that the title exists under the root before building the object, so getRoot is only ever
 * returned for a layout that passed the check.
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

public final class DialogSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private DialogSingleChoiceBinding(@NonNull LinearLayout root, @NonNull TextView title) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params and returns
    // the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Only one child is required here, so the block exits early solely when the title is absent.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root class fails with ClassCastException.
      return new DialogSingleChoiceBinding((LinearLayout) rootView, title);
    }
    // The id still holds R.id.title when the block exits, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
