/*
 * Binds the dialog_xianword_jump2detail layout, a LinearLayout root with three images and seven
 * text views, to a typed object. inflate creates the tree and passes it to bind. bind checks all
 * ten children in a fixed order before building the object. The first missing one stops the
 * process with an exception naming that id. Only a fully validated layout yields a binding whose
 * getRoot can be shown.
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

public final class DialogXianwordJump2detailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private DialogXianwordJump2detailBinding(@NonNull LinearLayout root, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMid, @NonNull ImageView ivRight, @NonNull TextView numTv,
      @NonNull TextView text, @NonNull TextView wordTv, @NonNull TextView tvGoDetail,
      @NonNull TextView tvLearnMore, @NonNull TextView tvOnceAgain, @NonNull TextView tvTodayCount) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogXianwordJump2detailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXianwordJump2detailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent for inflation but not attaching keeps parent layout params and returns this
    // layout's root for bind.
    View root = inflater.inflate(R.layout.dialog_xianword_jump2detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXianwordJump2detailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookup order is ivLeft, ivMid, ivRight, numTv, text, wordTv, tvGoDetail, tvLearnMore,
    // tvOnceAgain, tvTodayCount; for example, if numTv and tvTodayCount are both absent, the
    // exception names numTv, since the block exits at the first failure.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivMid;
      ImageView ivMid = ViewBindings.findChildViewById(rootView, id);
      if (ivMid == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // The id named text is looked up like any other; its absence is reported as id/text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.wordTv;
      TextView wordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTv == null) {
        break missingId;
      }

      id = R.id.tvGoDetail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvOnceAgain;
      TextView tvOnceAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceAgain == null) {
        break missingId;
      }

      id = R.id.tvTodayCount;
      TextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views; the root must be a LinearLayout
      // or the cast throws ClassCastException.
      return new DialogXianwordJump2detailBinding((LinearLayout) rootView, ivLeft, ivMid, ivRight,
          numTv, text, wordTv, tvGoDetail, tvLearnMore, tvOnceAgain, tvTodayCount);
    }
    // id keeps the value of the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
