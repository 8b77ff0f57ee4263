/*
 * Checks a screen's layout for seven required views, among them a CodeView and a
 * VerificationCodeInputView, and wraps its RelativeLayout root. bind looks each one up by id,
 * throws naming the first one missing, and hands the found views to the private constructor. The
 * constructor stores the root and six of them in public final fields. Both inflate overloads
 * inflate the layout and end in bind.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.widget.CodeView;
import com.torlador.kuaima.widget.VerificationCode.VerificationCodeInputView;

public final class ActivityCancelAccountBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a RelativeLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CodeView codeView;

  @NonNull
  public final VerificationCodeInputView codeInput;

  @NonNull
  public final TipLayout tipLayout;

  @NonNull
  public final TextView toolBack;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView timerText;

  /**
   * Called only from bind after all seven views were found, so every public field is non-null.
   */
  private ActivityCancelAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CodeView codeView, @NonNull VerificationCodeInputView codeInput,
      @NonNull TipLayout tipLayout, @NonNull TextView toolBack, @NonNull TextView confirmText,
      @NonNull TextView timerText, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.codeInput = codeInput;
    this.tipLayout = tipLayout;
    this.toolBack = toolBack;
    this.confirmText = confirmText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater returns the layout's own root; a true attachToParent then adds
   * it to parent, which must be non-null.
   */
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427367, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id so the throw after the labeled block can report it.
    int id;
    // Lookups run in the order codeView, codeInput, tipLayout, toolBack, confirmText, timerText,
    // tvHint. The first null one decides the id reported below.
    missingId: {
      id = 2131230896;
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = 2131230955;
      VerificationCodeInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231739;
      TextView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = 2131231830;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131231862;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = 2131231952;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityCancelAccountBinding((RelativeLayout) rootView, codeView, codeInput,
          tipLayout, toolBack, confirmText, timerText, tvHint);
    }
    // Example: if codeView and codeInput are found and tipLayout is not, id still holds the
    // tipLayout lookup's value here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
