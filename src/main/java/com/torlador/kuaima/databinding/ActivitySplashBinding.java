/*
 * Creates the splash-screen binding from R.layout.activity_splash, whose root is a RelativeLayout.
 * The inflate overloads build the tree and route it through bind. bind requires nine child views,
 * among them a TimeTextView from this app's widget package, and throws naming the first id it
 * cannot find.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.TimeTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reached only from bind, once all nine children are known to be non-null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameSplash,
      @NonNull ImageView imgSplash, @NonNull RelativeLayout rlSplashBottom,
      @NonNull TimeTextView splashDisplayTime, @NonNull TextView splashSkipAd,
      @NonNull TextView txtLoginTip, @NonNull TextView txtName, @NonNull TextView txtNewChange,
      @NonNull TextView txtWeb) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument overload, the root is inflated with no parent
    // layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Valid only when parent is non-null; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose root is a RelativeLayout that contains the required
   * ids.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.frameSplash;
      FrameLayout frameSplash = ViewBindings.findChildViewById(rootView, id);
      if (frameSplash == null) {
        break missingId;
      }

      id = R.id.imgSplash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.rlSplashBottom;
      RelativeLayout rlSplashBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashBottom == null) {
        break missingId;
      }

      // This id and the next are snake_case in the layout but are held in camelCase locals. The
      // lookup's result is assigned to a TimeTextView, so a different view type under this id
      // fails with ClassCastException.
      id = R.id.splash_display_time;
      TimeTextView splashDisplayTime = ViewBindings.findChildViewById(rootView, id);
      if (splashDisplayTime == null) {
        break missingId;
      }

      id = R.id.splash_skip_ad;
      TextView splashSkipAd = ViewBindings.findChildViewById(rootView, id);
      if (splashSkipAd == null) {
        break missingId;
      }

      id = R.id.txtLoginTip;
      TextView txtLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginTip == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNewChange;
      TextView txtNewChange = ViewBindings.findChildViewById(rootView, id);
      if (txtNewChange == null) {
        break missingId;
      }

      id = R.id.txtWeb;
      TextView txtWeb = ViewBindings.findChildViewById(rootView, id);
      if (txtWeb == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root element to be a
      // RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, frameSplash, imgSplash,
          rlSplashBottom, splashDisplayTime, splashSkipAd, txtLoginTip, txtName, txtNewChange,
          txtWeb);
    }
    // id still holds the value set just before the failing lookup. For example, it is R.id.txtName
    // if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
