/*
 * Butter Knife binding for OrderDetailActivity. The constructor looks up the back image, the right
 * image and the title by id into the activity's fields. It gives the right image a debounced
 * listener that calls the activity's no-argument onClick. unbind, allowed once, nulls these fields
 * and removes the listener.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

/**
 * Binds the views OrderDetailActivity annotates with @BindView and its @OnClick handler.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View viewIv_right;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv_right = null;
    target.tvTitle = null;

    viewIv_right.setOnClickListener(null);
    viewIv_right = null;
  }
}
