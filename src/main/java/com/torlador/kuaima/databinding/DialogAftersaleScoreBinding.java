/*
 * Inflates or wraps the dialog_aftersale_score layout and checks for eleven child views by id.
 * These are two buttons, a close image, two linear layouts and six text views. Creation always
 * goes through bind, whether from one of the inflate overloads or from a view already inflated
 * elsewhere. bind tests the ids in a fixed order, throws on the first absent view, and otherwise
 * returns a binding that keeps only the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class DialogAftersaleScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private and called only from bind once all eleven views are found; a failed
   * lookup leads to an exception, never to a partly built binding.
   */
  private DialogAftersaleScoreBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull ImageView closeImage,
      @NonNull LinearLayout starsLayout, @NonNull LinearLayout tagLayout,
      @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView scoreText,
      @NonNull TextView tvScoreTip, @NonNull TextView tvScoreTip2, @NonNull TextView actionText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAftersaleScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAftersaleScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if any, only supplies layout parameters, and attaching is
    // handled by the flag below.
    View root = inflater.inflate(R.layout.dialog_aftersale_score, parent, false);
    // A null parent with a true flag throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAftersaleScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the exception below.
    int id;
    // A null lookup breaks out of this block with id still set to it, and the code after the block
    // builds the message.
    missingId: {
      id = 2131230836;
      // The result is cast on assignment, so a non-Button view under this id throws
      // ClassCastException before the null check.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131230846;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131231064;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131231197;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = 2131231233;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131231701;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231755;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131231872;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131231873;
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = 2131231893;
      TextView tvScoreTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip2 == null) {
        break missingId;
      }

      id = 2131231952;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root must be a
      // LinearLayout for the cast.
      return new DialogAftersaleScoreBinding((LinearLayout) rootView, cancelButton, confirmButton,
          closeImage, starsLayout, tagLayout, titleText, contentText, scoreText, tvScoreTip,
          tvScoreTip2, actionText);
    }
    // Reached only by a break, so id is the first lookup that returned null; getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
