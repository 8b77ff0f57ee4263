/*
 * Inflates or wraps the activity_webview layout and checks for its three child views: a tip
 * layout, a web view and a load progress bar. Both inflate overloads end in bind, which looks the
 * views up by id in a fixed order. On the first one not found it throws; otherwise it returns a
 * binding that holds the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.dravador.widget.progresswebview.WebProgressBarView;
import com.torlador.kuaima.R;
import com.torlador.kuaima.feature.X5WebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull TipLayout msTipLayout,
      @NonNull X5WebView msWebView, @NonNull WebProgressBarView pbWebLoad) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent only supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the exception below.
    int id;
    missingId: {
      id = 2131231566;
      TipLayout msTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (msTipLayout == null) {
        break missingId;
      }

      id = 2131232009;
      X5WebView msWebView = ViewBindings.findChildViewById(rootView, id);
      if (msWebView == null) {
        break missingId;
      }

      id = 2131232010;
      WebProgressBarView pbWebLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbWebLoad == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root class fails here
      // with a ClassCastException.
      return new ActivityWebviewBinding((LinearLayout) rootView, msTipLayout, msWebView, pbWebLoad);
    }
    // This is reached only through a break, so id holds the first lookup that returned null, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
