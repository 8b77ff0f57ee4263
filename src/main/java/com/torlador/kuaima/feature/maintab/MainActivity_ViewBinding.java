/*
 * Looks up MainActivity's bottom bar, its five tab items and a one-pixel web view in the source
 * view, and writes them into the activity's fields. Later, unbind sets the same fields back to
 * null. The constructor does all lookups at once and needs a fully inflated layout. unbind may be
 * called only once, because it clears the target reference and throws if that reference is already
 * gone.
 */
package com.torlador.kuaima.feature.maintab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravador.widget.bottombar.BottomBarItem;
import com.dravador.widget.bottombar.BottomBarLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.feature.X5WebView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until the first unbind; null afterwards marks the binding
   * as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted
    // description ends up in that error message.
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
    target.bottom_home = Utils.findRequiredViewAsType(source, R.id.bottom_home, "field 'bottom_home'", BottomBarItem.class);
    target.bottom_category = Utils.findRequiredViewAsType(source, R.id.bottom_category, "field 'bottom_category'", BottomBarItem.class);
    target.bottom_nav_center = Utils.findRequiredViewAsType(source, R.id.bottom_nav_center, "field 'bottom_nav_center'", BottomBarItem.class);
    target.bottom_cart = Utils.findRequiredViewAsType(source, R.id.bottom_cart, "field 'bottom_cart'", BottomBarItem.class);
    target.bottom_mine = Utils.findRequiredViewAsType(source, R.id.bottom_mine, "field 'bottom_mine'", BottomBarItem.class);
    target.webView_1px = Utils.findRequiredViewAsType(source, R.id.webView_1px, "field 'webView_1px'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBarLayout = null;
    target.bottom_home = null;
    target.bottom_category = null;
    target.bottom_nav_center = null;
    target.bottom_cart = null;
    target.bottom_mine = null;
    target.webView_1px = null;
  }
}
