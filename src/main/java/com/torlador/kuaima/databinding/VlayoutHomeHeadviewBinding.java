/*
 * Inflates or wraps the vlayout_home_headview layout and exposes its LinearLayout root. bind looks
 * for cardInfoView, linearLayoutVip and ngvHeadMenu under the root in that order, and treats the
 * root itself as the content view. An instance exists only when all three children are present.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravador.widget.NGridView;
import com.torlador.kuaima.R;

public final class VlayoutHomeHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VlayoutHomeHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardInfoView, @NonNull FrameLayout linearLayoutVip,
      @NonNull NGridView ngvHeadMenu, @NonNull LinearLayout content) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutHomeHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutHomeHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the header root, not the parent, is returned and bound. addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.vlayout_home_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutHomeHeadviewBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress. If cardInfoView and linearLayoutVip
    // resolve but ngvHeadMenu does not, the message names ngvHeadMenu.
    missingId: {
      id = R.id.cardInfoView;
      MaterialCardView cardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoView == null) {
        break missingId;
      }

      id = R.id.linearLayoutVip;
      FrameLayout linearLayoutVip = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVip == null) {
        break missingId;
      }

      id = R.id.ngvHeadMenu;
      NGridView ngvHeadMenu = ViewBindings.findChildViewById(rootView, id);
      if (ngvHeadMenu == null) {
        break missingId;
      }

      // content is the root view cast, not a looked-up child. It needs no null check and is the
      // same object as the first constructor argument.
      LinearLayout content = (LinearLayout) rootView;

      return new VlayoutHomeHeadviewBinding((LinearLayout) rootView, cardInfoView, linearLayoutVip,
          ngvHeadMenu, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
