/*
 * Binds the activity_evaluate_center layout. bind finds an image, a SlidingTabLayout and a
 * ViewPager under a LinearLayout root and keeps them as final fields. Instances are built only
 * through bind, so a binding always has all three views; inflate just produces the root and hands
 * it to bind.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.torlador.kuaima.R;

/**
 * Binding for activity_evaluate_center; each field is a child view that bind has found.
 */
public final class ActivityEvaluateCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The tab strip and the pager are separate fields; this binding does not link them.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEvaluateCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there is no attach and no layout_ attributes are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root; attaching happens on the
    // next line.
    View root = inflater.inflate(R.layout.activity_evaluate_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateCenterBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means one of the three lookups returned null.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Cast to SlidingTabLayout at assignment, so a different class with this id throws
      // ClassCastException.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEvaluateCenterBinding((LinearLayout) rootView, imageView, tabLayout, viewPager);
    }
    // id still holds the failed lookup, so for example an absent viewPager is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
