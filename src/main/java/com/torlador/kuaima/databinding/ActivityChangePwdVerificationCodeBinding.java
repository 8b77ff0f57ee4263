/*
 * Turns one layout into a typed set of views. inflate builds the view tree from a fixed layout
 * resource and passes it to bind, which looks up nine required descendants by id and throws on the
 * first one that is absent. bind calls the private constructor only after every lookup succeeds,
 * so the public fields it fills are never null. getRoot hands back the root, cast to
 * RelativeLayout.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.widget.CodeView;
import com.torlador.kuaima.widget.VerificationCode.VerificationCodeInputView;

public final class ActivityChangePwdVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a value bind has already
   * null-checked, so callers can use it directly for as long as they hold this binding.
   */
  @NonNull
  public final CodeView codeView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final VerificationCodeInputView verificationCodeInput;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TipLayout tipLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Private, so bind is the only entry point; the arguments arrive in the same order bind performs
   * its lookups.
   */
  private ActivityChangePwdVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CodeView codeView, @NonNull EditText firstEditText,
      @NonNull EditText secondEditText, @NonNull VerificationCodeInputView verificationCodeInput,
      @NonNull LinearLayout container, @NonNull TipLayout tipLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.verificationCodeInput = verificationCodeInput;
    this.container = container;
    this.tipLayout = tipLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies layout params for the
    // root, and adding the root is left to the next step.
    View root = inflater.inflate(2131427370, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdVerificationCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor; id then still holds
    // the value that was being searched for.
    missingId: {
      id = 2131230896;
      // findChildViewById searches only beneath rootView, so rootView's own id is never matched,
      // and a root that is not a ViewGroup makes every lookup fail.
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = 2131230934;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131230937;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = 2131230954;
      VerificationCodeInputView verificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      id = 2131231167;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231628;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131231862;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131231952;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityChangePwdVerificationCodeBinding((RelativeLayout) rootView, codeView,
          firstEditText, secondEditText, verificationCodeInput, container, tipLayout, firstTextView,
          secondTextView, textView);
    }
    // Example: if codeView and firstEditText are found but secondEditText is not, id is 2131230937
    // at the break, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
