/*
 * Binds the empty_classify layout, a RelativeLayout root with an image and two text views, to a
 * typed object. inflate builds the tree and bind verifies the image and both texts under the root.
 * A missing child throws with its id name. Success gives an object whose getRoot returns the
 * RelativeLayout for display.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class EmptyClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private EmptyClassifyBinding(@NonNull RelativeLayout root, @NonNull ImageView imgEmpty,
      @NonNull TextView tvFristTip, @NonNull TextView tvHint) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation against parent keeps its layout params and returns the root
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.empty_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyClassifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Order is imgEmpty, tvFristTip, tvHint; a layout missing both texts reports tvFristTip first.
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tvFristTip;
      TextView tvFristTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFristTip == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Unlike the dialog layouts, this root must be a RelativeLayout; any other class throws
      // ClassCastException.
      return new EmptyClassifyBinding((RelativeLayout) rootView, imgEmpty, tvFristTip, tvHint);
    }
    // A failure here ends the message with the failing entry name, such as id/tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
