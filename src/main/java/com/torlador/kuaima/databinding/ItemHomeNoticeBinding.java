/*
 * Binds a LinearLayout-rooted item that must contain a TextView and a NoticeTextView, with getRoot
 * as its only accessor. bind checks the TextView first and the NoticeTextView second, so if both
 * are absent the error names the TextView's id; inflate creates the tree and delegates to bind.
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

import com.dravador.widget.NoticeTextView;

public final class ItemHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull NoticeTextView noticeTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, comes back; a true flag with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(2131427551, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = 2131231706;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131231996;
      // findChildViewById's generic return is inferred as NoticeTextView here, so a view of
      // another type under this id would fail with ClassCastException at the assignment.
      NoticeTextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      return new ItemHomeNoticeBinding((LinearLayout) rootView, textView, noticeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
