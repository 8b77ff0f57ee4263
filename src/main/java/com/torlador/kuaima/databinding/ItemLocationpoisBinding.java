/*
 * Inflates or wraps the item_locationpois layout, a LinearLayout root holding an ImageView icon
 * and two TextViews, title and uri. bind searches for them in that order. The labeled block lets a
 * failed lookup jump straight to the error path with id still set to the missing child. The
 * resulting binding gives back the root through getRoot.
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

public final class ItemLocationpoisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLocationpoisBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView uri) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationpoisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationpoisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated root for bind; the attach, if
    // requested, is done explicitly below.
    View root = inflater.inflate(R.layout.item_locationpois, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationpoisBinding bind(@NonNull View rootView) {
    // id keeps the child being looked up so a missing one can be named in the exception.
    int id;
    // Example: if icon and title are found but uri is not, the break leaves id equal to R.id.uri,
    // so the message names uri.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uri;
      TextView uri = ViewBindings.findChildViewById(rootView, id);
      if (uri == null) {
        break missingId;
      }

      return new ItemLocationpoisBinding((LinearLayout) rootView, icon, title, uri);
    }
    String missingId = rootView.getResources().getResourceName(id)
;
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
