/*
 * Checks a screen's inflated layout for ten required views, including a ClearEditText and a
 * TipLayout, and wraps its LinearLayout root. Callers either inflate through the two inflate
 * overloads or pass an existing root to bind. Both routes end in bind, which searches the children
 * by id in a fixed order and stops with an exception at the first that is absent. An instance
 * exists only after every lookup has succeeded and keeps the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.widget.ClearEditText;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; bind calls it once every view argument is known to be non-null.
   */
  private ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ClearEditText clearEditText, @NonNull EditText editText,
      @NonNull ImageView imageNav, @NonNull ImageView imgBg, @NonNull LinearLayout linearView,
      @NonNull TipLayout tipLayout, @NonNull TextView toolRight, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the new root because attachToRoot is false; attachment, when asked for,
   * is done by hand with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427365, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks straight to the throw with id left at the failed value,
    // so later views are not searched.
    missingId: {
      id = 2131230875;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131230939;
      // findChildViewById takes its return type from the variable, so a view with this id but of
      // another class fails with ClassCastException rather than yielding null.
      ClearEditText clearEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      id = 2131230948;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131231064;
      ImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = 2131231073;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = 2131231231;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231760;
      TextView toolRight = ViewBindings.findChildViewById(rootView, id);
      if (toolRight == null) {
        break missingId;
      }

      id = 2131231822;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = 2131231912;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast means a layout whose top view is not a LinearLayout fails here even with all
      // ten children present.
      return new ActivityBindMobileBinding((LinearLayout) rootView, checkBox, clearEditText,
          editText, imageNav, imgBg, linearView, tipLayout, toolRight, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
