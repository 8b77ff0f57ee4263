/*
 * Butter Knife binding for MyOrderFragment. The constructor first lets the base binding bind its
 * own views, then finds each required view by id and casts it into the fragment's fields. It also
 * hangs debounced click listeners on the two clickable views, both routed to onClick. unbind
 * reverses this, clearing fields and listeners before the base class clears its own, and it may
 * run only once.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlador.kuaima.R;

/**
 * Binds the views MyOrderFragment annotates with @BindView and its @OnClick handler.
 */
public class MyOrderFragment_ViewBinding extends BaseOrderFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MyOrderFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners, even though tv_goshopping
   * has no field on the fragment.
   */
  private View viewTv_goshopping;
  private View viewTv_point_reward;

  @UiThread
  public MyOrderFragment_ViewBinding(final MyOrderFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_point_reward, "field 'tvPointReward' and method 'onClick'");
    target.tvPointReward = Utils.castView(view, R.id.tv_point_reward, "field 'tvPointReward'", TextView.class);
    viewTv_point_reward = view;
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goshopping, "method 'onClick'");
    viewTv_goshopping = view;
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
    MyOrderFragment target = this.target;
    // A second unbind call fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvPointReward = null;
    target.ll_no_data = null;

    viewTv_goshopping.setOnClickListener(null);
    viewTv_goshopping = null;

    viewTv_point_reward.setOnClickListener(null);
    viewTv_point_reward = null;
    // The base class is cleared last, after this subclass's fields and listeners.
    super.unbind();
  }
}
