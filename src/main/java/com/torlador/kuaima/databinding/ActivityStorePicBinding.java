/*
 * Binds the store-picture layout, whose root is a LinearLayout, after checking that nine required
 * children are present. These are a next button, two frames, three image views, a tip layout and
 * two titles. Both inflate overloads end in bind, which stops at the first absent id and throws
 * with its resource name.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class ActivityStorePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, and every argument has passed a null check in bind.
   */
  private ActivityStorePicBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo, @NonNull ImageView imgZheng,
      @NonNull ImageView imgZheng2, @NonNull ImageView imgZheng3, @NonNull TipLayout tipLayout,
      @NonNull TextView txtTitle1, @NonNull TextView txtTitle2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the explicit addView below is the only path that attaches the root.
    View root = inflater.inflate(R.layout.activity_store_pic, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id first, and a null result breaks out of this block, so id names the
    // absent view. For example, with only imgZheng2 absent, the first five lookups succeed and the
    // message names imgZheng2.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.frameOne;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.frameTwo;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.imgZheng;
      ImageView imgZheng = ViewBindings.findChildViewById(rootView, id);
      if (imgZheng == null) {
        break missingId;
      }

      id = R.id.imgZheng2;
      ImageView imgZheng2 = ViewBindings.findChildViewById(rootView, id);
      if (imgZheng2 == null) {
        break missingId;
      }

      id = R.id.imgZheng3;
      ImageView imgZheng3 = ViewBindings.findChildViewById(rootView, id);
      if (imgZheng3 == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // All nine children were found; the cast needs the layout root to be a LinearLayout.
      return new ActivityStorePicBinding((LinearLayout) rootView, btnNext, frameOne, frameTwo,
          imgZheng, imgZheng2, imgZheng3, tipLayout, txtTitle1, txtTitle2);
    }
    // getResourceName gives the readable form of the numeric id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
