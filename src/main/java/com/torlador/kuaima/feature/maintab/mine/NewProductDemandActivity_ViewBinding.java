/*
 * Assigns NewProductDemandActivity's annotated fields to views found by id in the given layout,
 * and sends clicks on the save title to its onClick. unbind undoes every assignment so the
 * activity no longer holds the views.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.NGridView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class NewProductDemandActivity_ViewBinding implements Unbinder {
  private NewProductDemandActivity activity;

  private View clickableView;

  /**
   * Each required lookup throws if the id is missing or the view has a different type, and names
   * the field in the message, so a layout mismatch fails when binding.
   */
  @UiThread
  public NewProductDemandActivity_ViewBinding(NewProductDemandActivity activity, View view) {
    this.activity = activity;

    activity.et_goodsName = Utils.findRequiredViewAsType(view, R.id.et_goodsName, "field 'et_goodsName'", EditText.class);
    activity.etSku = Utils.findRequiredViewAsType(view, R.id.et_sku, "field 'etSku'", EditText.class);
    activity.etBrand = Utils.findRequiredViewAsType(view, R.id.et_brand, "field 'etBrand'", EditText.class);
    activity.etInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'etInput'", EditText.class);
    activity.gridView = Utils.findRequiredViewAsType(view, R.id.grid_view, "field 'gridView'", NGridView.class);
    activity.tipLayout = Utils.findRequiredViewAsType(view, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
    clickableView = Utils.findRequiredView(view, R.id.tv_title_save, "method 'onClick'");
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // so a quick double tap on save does not start two upload chains.
    clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    NewProductDemandActivity activity = this.activity;
    // Clearing activity first makes a second unbind throw instead of clearing the views twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.et_goodsName = null;
    activity.etSku = null;
    activity.etBrand = null;
    activity.etInput = null;
    activity.gridView = null;
    activity.tipLayout = null;

    // Removing the listener drops the view's reference back to this binding and to the activity.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
