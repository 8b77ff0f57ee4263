/*
 * Connects CoolerBoxListActivity's fields to the views in its layout and sends clicks on the
 * check-all box and the confirm button to its onClick. The constructor finds each required view by
 * id, and unbind later clears those fields and detaches both click listeners.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.dravador.widget.TipLayout;

public class CoolerBoxListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as released.
   */
  private CoolerBoxListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewCheckAll;

  private View viewConfirm;

  @UiThread
  public CoolerBoxListActivity_ViewBinding(final CoolerBoxListActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cb_check_all' and method 'onClick'");
    target.cb_check_all = Utils.castView(view, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    viewCheckAll = view;
    // The debouncing listener drops clicks that come too quickly after the one before, then calls
    // the same onClick used for the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
    // The confirm button is not stored in a field of the activity; only its click handler is
    // wired.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolerBoxListActivity target = this.target;
    // A second call throws, because the first one has already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.cb_check_all = null;
    target.tvGoodsCount = null;
    target.tipLayout = null;

    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
