/*
 * Inflates or wraps the activity_withdraw layout and makes sixteen lookups by id, covering
 * buttons, lists, layouts and seven text views. Control always ends in bind, whether the caller
 * starts from an inflate overload or holds an already inflated view. bind checks the ids in a
 * fixed order and stops at the first view that is absent, so a layout missing several views
 * reports only the earliest. On success the binding keeps the root and exposes one child view, my;
 * every other lookup serves only to confirm that the view exists.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child view callers can reach through this binding; bind assigns it once from
   * its own lookup and it never changes.
   */
  @NonNull
  public final View my;

  /**
   * The constructor is private, so bind is the only way to create an instance, and only after
   * every lookup has passed.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkBox, @NonNull FrameLayout frameLayout, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutMoney, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout llWithdrawDetail, @NonNull ListView listView, @NonNull View my,
      @NonNull TextView tvAccountMoney, @NonNull TextView tvAmount, @NonNull TextView tvBank,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.my = my;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so the flag below does the
    // attaching and both paths return through bind.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // Calling this with true and a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the exception below.
    int id;
    // Each step sets id before its lookup. If the lookup fails, the break leaves id naming that
    // view for the message after the block.
    missingId: {
      id = 2131230861;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131230869;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131230985;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131231101;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = 2131231176;
      LinearLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = 2131231177;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = 2131231245;
      LinearLayout llWithdrawDetail = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawDetail == null) {
        break missingId;
      }

      id = 2131231265;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The lookup is typed as plain View, so any view class under this id passes; the typed
      // lookups above throw ClassCastException on a class mismatch before any null check.
      id = 2131231515;
      View my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = 2131231699;
      TextView tvAccountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoney == null) {
        break missingId;
      }

      id = 2131231700;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = 2131231867;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = 2131231918;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131231919;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = 2131231949;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = 2131231952;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameters, and the cast needs the
      // layout root to be a LinearLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, button, checkBox, frameLayout,
          ivArrow, layoutMoney, layoutNext, llWithdrawDetail, listView, my, tvAccountMoney,
          tvAmount, tvBank, tvName, tvPhone, tvText, tvTime);
    }
    // The message uses the resource name rather than the raw integer, so the failing view can be
    // found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
