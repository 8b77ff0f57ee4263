/*
 * Butter Knife binding for SelectCouponActivity. The constructor looks up six required views by id
 * and casts them into the activity's fields. It gives tvRight and tv_to_homepage debounced
 * listeners that both call onClick with the clicked view, so the handler must tell the two apart
 * by that view. unbind, allowed once, nulls every field, then detaches and drops both listeners.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

/**
 * Binds the views SelectCouponActivity annotates with @BindView and its @OnClick handler.
 */
public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  /**
   * Held so unbind can detach the listeners from these views.
   */
  private View viewTvRight;
  private View viewTv_to_homepage;

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from source or of the wrong type makes this constructor throw, with the field
    // named in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Found once as a plain view, then used both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // TipLayout is found and checked the same way as the platform view types.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvDefaultCouponListText = Utils.findRequiredViewAsType(source, R.id.tvDefaultCouponListText, "field 'tvDefaultCouponListText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_homepage, "field 'tv_to_homepage' and method 'onClick'");
    target.tv_to_homepage = Utils.castView(view, R.id.tv_to_homepage, "field 'tv_to_homepage'", TextView.class);
    viewTv_to_homepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvRight = null;
    target.llNoData = null;
    target.tipLayout = null;
    target.tvDefaultCouponListText = null;
    target.tv_to_homepage = null;

    // The listeners capture the activity, so removing them stops these views from holding it.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    viewTv_to_homepage.setOnClickListener(null);
    viewTv_to_homepage = null;
  }
}
