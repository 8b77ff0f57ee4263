/*
 * Binds the activity_dispaly_h5_page layout. bind looks up the back image, the title, the progress
 * bar and the web view under the root and wraps them with that root, which must be a LinearLayout.
 * inflate always inflates without attaching, attaches by hand when asked, and then goes through
 * the same bind, so both entry points fail the same way when a view is not found.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.progresswebview.WebProgressBarView;
import com.torlador.kuaima.R;

/**
 * Binding for activity_dispaly_h5_page; each field is a child view that bind has found.
 */
public final class ActivityDispalyH5PageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as WebProgressBarView, so the layout must declare that class for this id.
   */
  @NonNull
  public final WebProgressBarView progressBar;

  @NonNull
  public final WebView webView;

  private ActivityDispalyH5PageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull TextView titleText, @NonNull WebProgressBarView progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispalyH5PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispalyH5PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_dispaly_h5_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispalyH5PageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id; the block returns only
    // when all four are found.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The cast to WebProgressBarView happens at this assignment, so a plain view with this id
      // throws ClassCastException instead of breaking out.
      WebProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityDispalyH5PageBinding((LinearLayout) rootView, backImage, titleText, progressBar, webView);
    }
    // Example: when only the web view is absent, the message ends with the package:id/webView
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
