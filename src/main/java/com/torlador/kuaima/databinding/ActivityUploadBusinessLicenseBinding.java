/*
 * Inflates or wraps the business-license upload layout, checks that the children with IDs
 * img_card, img_head and text_kefu exist under the root, and returns a binding whose getRoot gives
 * the root LinearLayout. Both inflate overloads end in bind, which stops at the first absent ID
 * and throws with that ID's resource name.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ActivityUploadBusinessLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityUploadBusinessLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCard, @NonNull ImageView imgHead, @NonNull TextView textKefu) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.activity_upload_business_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBusinessLicenseBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Leaving this block by break skips the constructor and reports whichever ID id held at that
    // moment, for example R.id.img_head if only that view is absent.
    missingId: {
      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.text_kefu;
      TextView textKefu = ViewBindings.findChildViewById(rootView, id);
      if (textKefu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws a
      // ClassCastException.
      return new ActivityUploadBusinessLicenseBinding((LinearLayout) rootView, imgCard, imgHead,
          textKefu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
