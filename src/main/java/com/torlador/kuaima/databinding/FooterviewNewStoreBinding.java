/*
 * Binds the footerview_new_store layout, a LinearLayout root with one text view, to a typed
 * object. inflate creates the tree and passes it to bind. bind confirms the single text child
 * exists before building the binding. If the child is missing, bind throws with that id's name
 * instead.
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

public final class FooterviewNewStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private FooterviewNewStoreBinding(@NonNull LinearLayout root, @NonNull TextView attchText) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FooterviewNewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterviewNewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.footerview_new_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterviewNewStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The resource id is attch_text, with an underscore, while the local variable is camelCase;
      // renaming the id in the layout breaks this lookup.
      id = R.id.attch_text;
      TextView attchText = ViewBindings.findChildViewById(rootView, id);
      if (attchText == null) {
        break missingId;
      }

      // Only one check precedes this, so any layout with that text child and a LinearLayout root
      // binds; another root class throws ClassCastException.
      return new FooterviewNewStoreBinding((LinearLayout) rootView, attchText);
    }
    // On failure id still holds R.id.attch_text, so the message ends with id/attch_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
