/*
 * Binds the dialog_common layout: a LinearLayout root holding a title, a content message, three
 * buttons, two divider lines and a content container. bind checks the eight child views by id in a
 * fixed order and stops at the first one that is absent. Only the two dividers are exposed as
 * public fields, next to getRoot.
 */
package com.briroza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briroza.library.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Left divider, found under dialog_tips_divider_left_line; one of the two child views callers
   * can reach directly.
   */
  @NonNull
  public final View dialogTipsDividerLeftLine;

  /**
   * Right divider, found under dialog_tips_divider_right_line.
   */
  @NonNull
  public final View dialogTipsDividerRightLine;

  private DialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTipsContentMsg, @NonNull View dialogTipsDividerLeftLine,
      @NonNull View dialogTipsDividerRightLine, @NonNull LinearLayout dialogTipsLayout,
      @NonNull Button dialogTipsMiddleBtn, @NonNull Button dialogTipsNegativeBtn,
      @NonNull Button dialogTipsPositiveBtn, @NonNull TextView dialogTipsTitle,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.dialogTipsDividerLeftLine = dialogTipsDividerLeftLine;
    this.dialogTipsDividerRightLine = dialogTipsDividerRightLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent only supplies layout parameters. It must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_tips_content_msg;
      TextView dialogTipsContentMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsContentMsg == null) {
        break missingId;
      }

      id = R.id.dialog_tips_divider_left_line;
      View dialogTipsDividerLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsDividerLeftLine == null) {
        break missingId;
      }

      id = R.id.dialog_tips_divider_right_line;
      View dialogTipsDividerRightLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsDividerRightLine == null) {
        break missingId;
      }

      // This is not an id lookup: it is the root cast to LinearLayout. No missing-view check
      // covers it, and a root of another type throws ClassCastException here.
      LinearLayout dialogTipsLayout = (LinearLayout) rootView;

      id = R.id.dialog_tips_middle_btn;
      Button dialogTipsMiddleBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsMiddleBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_negative_btn;
      Button dialogTipsNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_positive_btn;
      Button dialogTipsPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_title;
      TextView dialogTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The same root is passed twice, as
      // rootView and as dialogTipsLayout.
      return new DialogCommonBinding((LinearLayout) rootView, dialogTipsContentMsg,
          dialogTipsDividerLeftLine, dialogTipsDividerRightLine, dialogTipsLayout,
          dialogTipsMiddleBtn, dialogTipsNegativeBtn, dialogTipsPositiveBtn, dialogTipsTitle,
          llContent);
    }
    // id names the first absent view in lookup order. For example, if the message and both
    // dividers exist but the middle button does not, this reports dialog_tips_middle_btn, and the
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
