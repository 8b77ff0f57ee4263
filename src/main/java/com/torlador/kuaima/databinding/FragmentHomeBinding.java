/*
 * Inflates the home screen's layout and checks that its 18 required child views exist, including a
 * nested-scrolling recycler and a custom swipe-refresh container, before building a binding around
 * the root RelativeLayout. Both inflate overloads feed the inflated root to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks each child up by id in a fixed order,
 * and the first one it cannot find ends the checks with an exception naming that id. Only a layout
 * that passes every check gets a binding, which holds the root for getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.ParentRecyclerView;
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.StoreSwipeRefreshLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and each instance stands
 * for a layout that passed all checks.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Set once in the constructor to the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All arguments are non-null because bind calls this only after every lookup found its view.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout errorView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivGuanZhu, @NonNull ImageView ivNotice,
      @NonNull ImageView ivSearch, @NonNull ImageView ivType, @NonNull ImageView ivXiaoXi,
      @NonNull LinearLayout keyView, @NonNull LinearLayout leftLayout,
      @NonNull ParentRecyclerView llCategory, @NonNull RelativeLayout llContent,
      @NonNull StoreSwipeRefreshLayout mRefreshLayout, @NonNull TipLayout tipLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvKeyword, @NonNull TextView tvSearchKey,
      @NonNull TextView tvWords) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation while the view stays detached; it is added
   * afterwards only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427496, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView; rootView itself must be a RelativeLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and the block exits at the first null, so when several views are
      // missing the error names the earliest in this sequence.
      id = 2131230980;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = 2131231051;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131231065;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = 2131231067;
      ImageView ivGuanZhu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanZhu == null) {
        break missingId;
      }

      id = 2131231074;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = 2131231081;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = 2131231099;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = 2131231112;
      ImageView ivXiaoXi = ViewBindings.findChildViewById(rootView, id);
      if (ivXiaoXi == null) {
        break missingId;
      }

      id = 2131231252;
      LinearLayout keyView = ViewBindings.findChildViewById(rootView, id);
      if (keyView == null) {
        break missingId;
      }

      id = 2131231255;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131231313;
      ParentRecyclerView llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = 2131231414;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The refresh container is looked up as its own custom subclass, so the view behind this id
      // must be of that type for the assignment to hold.
      id = 2131231520;
      StoreSwipeRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231743;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = 2131231903;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = 2131231916;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = 2131231917;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned a view; the arguments are positional and must
      // follow the constructor's parameter order.
      return new FragmentHomeBinding((RelativeLayout) rootView, errorView, ivAvatar, ivConfirm,
          ivGuanZhu, ivNotice, ivSearch, ivType, ivXiaoXi, keyView, leftLayout, llCategory,
          llContent, mRefreshLayout, tipLayout, tvConfirm, tvKeyword, tvSearchKey, tvWords);
    }
    // Only a break reaches this point, so id holds the first absent view's id, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
