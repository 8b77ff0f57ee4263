/*
 * Binds the tab strip and pager of a PackingRetrieveActivity's layout into its fields. No click
 * listeners are set, so unbind only nulls those two fields and the stored activity reference, and
 * it throws if run twice.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class PackingRetrieveActivity_ViewBinding implements Unbinder {
  private PackingRetrieveActivity target;

  @UiThread
  public PackingRetrieveActivity_ViewBinding(PackingRetrieveActivity target, View source) {
    this.target = target;

    // Cast to SlidingTabLayout; a view of another type under this id makes the lookup throw.
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131231526, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, 2131231999, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackingRetrieveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
