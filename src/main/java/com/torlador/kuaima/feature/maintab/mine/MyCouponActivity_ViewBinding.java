/*
 * Binds a MyCouponActivity's views into its fields and sends clicks on three of them to the
 * activity's onClick. The constructor looks up each id inside source and throws an
 * IllegalStateException if one is missing or of the wrong type. It also stores each clickable view
 * so that unbind can remove its listener. unbind may run only once: it nulls the activity's
 * fields, detaches the three listeners, and a second call throws.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there depends on it.
   */
  private MyCouponActivity target;

  private View viewTvRight;

  private View viewTvToHomepage;

  private View viewTvCheckExpired;

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131231898, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, 2131231898, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The listener captures target, so while it is attached the view keeps the activity reachable,
    // until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without listeners take a single findRequiredViewAsType call that both looks up and
    // casts.
    target.listView = Utils.findRequiredViewAsType(source, 2131231130, "field 'listView'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, 2131231221, "field 'llNoData'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, 2131231566, "field 'tipLayout'", TipLayout.class);
    target.tvDefaultCouponListText = Utils.findRequiredViewAsType(source, 2131231765, "field 'tvDefaultCouponListText'", TextView.class);
    view = Utils.findRequiredView(source, 2131231959, "field 'tv_to_homepage' and method 'onClick'");
    target.tv_to_homepage = Utils.castView(view, 2131231959, "field 'tv_to_homepage'", TextView.class);
    viewTvToHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131231371, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, 2131231603, "field 'tvCheckExpired' and method 'onClick'");
    target.tvCheckExpired = Utils.castView(view, 2131231603, "field 'tvCheckExpired'", TextView.class);
    viewTvCheckExpired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, 2131231578, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before any view work, so a repeated call stops at the null check.
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.listView = null;
    target.llNoData = null;
    target.tipLayout = null;
    target.tvDefaultCouponListText = null;
    target.tv_to_homepage = null;
    target.refreshLayout = null;
    target.tvCheckExpired = null;
    target.topLayout = null;

    // Listeners are removed through the saved views, because the activity's fields were nulled
    // just above.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvToHomepage.setOnClickListener(null);
    viewTvToHomepage = null;
    viewTvCheckExpired.setOnClickListener(null);
    viewTvCheckExpired = null;
  }
}
