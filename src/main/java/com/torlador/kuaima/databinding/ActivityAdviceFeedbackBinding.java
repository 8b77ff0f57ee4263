/*
 * Builds the advice feedback screen's view binding. inflate creates the view tree from the layout
 * resource, and bind checks that seven children exist under the root before building the binding:
 * a Button, an EditText, an NGridView, an ImageView, a RelativeLayout, a TipLayout and a TextView.
 * Only the LinearLayout root is kept, reachable through getRoot. A missing child ends in a
 * NullPointerException that names it.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.NGridView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public final class ActivityAdviceFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores only the root; bind has already found and checked each child passed in.
   */
  private ActivityAdviceFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText et, @NonNull NGridView gridView, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull TipLayout tipLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, with layout params taken from
    // parent when one is given. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_advice_feedback, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceFeedbackBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    // Breaking out of this block skips the return and lands on the error path with id set to the
    // last id tried. For example, it holds 2131230998 when the NGridView lookup returns null.
    missingId: {
      id = 2131230858;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131230945;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = 2131230998;
      NGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131231057;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131231419;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231952;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // This cast succeeds only if the layout root is a LinearLayout.
      return new ActivityAdviceFeedbackBinding((LinearLayout) rootView, button, et, gridView,
          imageView, relativeLayout2, tipLayout, tv6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
