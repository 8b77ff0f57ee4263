/*
 * Inflates or wraps a delivery-time item with a LinearLayout root and exposes that root and one
 * text child through public fields. The root is also published as the content field, so content
 * and getRoot return the same object. Both inflate overloads delegate to bind, which requires the
 * time text child and throws if it is absent.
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

public final class ItemSelectDeliveryTimeLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so layout changes made through content apply to the root as well.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView timeLeftText;

  private ItemSelectDeliveryTimeLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView timeLeftText) {
    this.rootView = rootView;
    this.content = content;
    this.timeLeftText = timeLeftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeliveryTimeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeliveryTimeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is false. Adding happens only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131427589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast below runs before any ID lookup, so a root that is not a LinearLayout fails with
   * ClassCastException before the child check.
   */
  @NonNull
  public static ItemSelectDeliveryTimeLeftBinding bind(@NonNull View rootView) {
    // The root itself doubles as the content layout.
    LinearLayout content = (LinearLayout) rootView;

    // Holds the child being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131231645;
      TextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, once as the root and once as content.
      return new ItemSelectDeliveryTimeLeftBinding(content, content, timeLeftText);
    }
    // Builds the exception message from the missing child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
