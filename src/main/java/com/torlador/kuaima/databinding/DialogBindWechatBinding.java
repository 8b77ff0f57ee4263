/*
 * Inflates or wraps the dialog_bind_wechat layout and checks for five child views by id: two text
 * views, a CodeView, an EditText and one more text view. Either inflate overload inflates without
 * attaching, attaches if asked, and hands the root to bind. bind checks each id in order and
 * throws on the first one missing; if none is missing, the binding keeps only the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.CodeView;

public final class DialogBindWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private and used only by bind, so an instance exists only after all five
   * views are found.
   */
  private DialogBindWechatBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull CodeView countdownView, @NonNull EditText editCode,
      @NonNull TextView tvYzm) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; a non-null parent only lends layout parameters, and the
    // flag below does any attaching.
    View root = inflater.inflate(R.layout.dialog_bind_wechat, parent, false);
    // The parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindWechatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the exception below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    missingId: {
      id = 2131230835;
      // The typed assignment casts the lookup result; a view under this id that is not a TextView
      // or subclass throws ClassCastException.
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131230837;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131230855;
      CodeView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = 2131230942;
      // Cast to EditText on assignment, so the view under this id must be an EditText or subclass.
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = 2131231862;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root, or it throws ClassCastException.
      return new DialogBindWechatBinding((LinearLayout) rootView, cancelText, confirmText,
          countdownView, editCode, tvYzm);
    }
    // The throw turns id into a resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
