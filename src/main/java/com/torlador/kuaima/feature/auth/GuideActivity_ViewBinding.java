/*
 * Fills GuideActivity's view fields from an inflated view tree and clears them later. The
 * constructor looks up each required view by id, checks its type and assigns it. unbind() must
 * follow once, after construction, to null the fields so the activity stops holding its views.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.PageNumberPoint;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.guide_point, "field 'point'", PageNumberPoint.class);
    target.tv_experience_now = Utils.findRequiredViewAsType(source, R.id.tv_experience_now, "field 'tv_experience_now'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.point = null;
    target.tv_experience_now = null;
  }
}
