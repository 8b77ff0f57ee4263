/*
 * Inflates the category screen's layout and confirms that its 18 required child views are present
 * before building a binding. The inflate overloads pass the inflated root to bind, which looks up
 * each id in turn and throws at the first absent one with that id's resource name. A successful
 * binding holds the root RelativeLayout and also exposes one child view publicly through
 * boundView, which is the last view bind looks up. Callers can also hand bind a view inflated
 * elsewhere, as long as that view is a RelativeLayout.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.NoticeTextView;
import com.dravador.widget.TipLayout;

/**
 * Built only by bind through the private constructor, so both stored views are known to be
 * non-null.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by casting its argument, so it is the same object
   * the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public so callers can reach this child directly; it holds the view bind finds for the final id
   * in its sequence.
   */
  @NonNull
  public final View boundView;

  /**
   * The last argument becomes boundView, and the root becomes rootView, both assigned once here.
   */
  private FragmentCategoryBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout errorView,
      @NonNull RelativeLayout flTop, @NonNull ClassicsFooter footer, @NonNull ImageView ivImage,
      @NonNull ImageView ivMain, @NonNull ListView leftView, @NonNull ListView lvGoods,
      @NonNull LinearLayout main, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout searchLayout, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TipLayout tipLayout, @NonNull TipLayout tipThree,
      @NonNull TextView tvPrice, @NonNull TextView tvSearch, @NonNull NoticeTextView tvShow,
      @NonNull View boundView) {
    this.rootView = rootView;
    this.boundView = boundView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it afterwards
   * only if attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427494, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and the final cast requires rootView to be a
   * RelativeLayout.
   */
  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order and the first absent view ends the block, so that view's id
      // is the one reported.
      id = 2131230973;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = 2131230984;
      RelativeLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = 2131230990;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131231057;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = 2131231112;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = 2131231122;
      ListView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = 2131231137;
      ListView lvGoods = ViewBindings.findChildViewById(rootView, id);
      if (lvGoods == null) {
        break missingId;
      }

      id = 2131231222;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = 2131231240;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = 2131231252;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131231371;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = 2131231526;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131231566;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131231568;
      TipLayout tipThree = ViewBindings.findChildViewById(rootView, id);
      if (tipThree == null) {
        break missingId;
      }

      id = 2131231706;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = 2131231903;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = 2131231996;
      NoticeTextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The view found here is declared only as a View and is stored as boundView.
      id = 2131232003;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned a view; the argument order must match the
      // constructor's, since it is positional.
      return new FragmentCategoryBinding((RelativeLayout) rootView, errorView, flTop, footer, ivImage,
          ivMain, leftView, lvGoods, main, priceLayout, searchLayout, mRefreshLayout, tabLayout,
          tipLayout, tipThree, tvPrice, tvSearch, tvShow, view);
    }
    // Only a break leads here, so id is the first absent view's id, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
