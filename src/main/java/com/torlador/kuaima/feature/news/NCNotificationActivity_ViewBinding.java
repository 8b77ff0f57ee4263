/*
 * Looks up four views by number in source and stores them in the activity's fields; unbind nulls
 * them again and throws if called twice.
 */
package com.torlador.kuaima.feature.news;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views NCNotificationActivity annotates with @BindView.
 */
public class NCNotificationActivity_ViewBinding implements Unbinder {
  private NCNotificationActivity target;

  /**
   * No click handlers are bound, so no views are kept here and unbind has only fields to clear.
   */
  @UiThread
  public NCNotificationActivity_ViewBinding(final NCNotificationActivity target, View source) {
    this.target = target;

    // Throws if source has no view under the number or the view is not a TextView.
    target.tvRight = Utils.findRequiredViewAsType(source, 2131231898, "field 'tvRight'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131231371, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, 2131231566, "field 'tipLayout'", TipLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, 2131231137, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NCNotificationActivity target = this.target;
    // target is nulled right after this check, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.listview = null;
  }
}
