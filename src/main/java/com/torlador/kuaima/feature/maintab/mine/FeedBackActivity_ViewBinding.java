/*
 * Assigns etInput, gridView and tipLayout from source and sends clicks on btn_submit to the
 * activity's onClick(View); unbind reverses both and may run only once.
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

/**
 * Binds the views FeedBackActivity annotates with @BindView and its @OnClick handler.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * btn_submit has no activity field; this reference is what lets unbind detach its listener.
   */
  private View viewBtn_submit;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another type.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NGridView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit view itself is passed, so onClick can check which view was clicked.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.gridView = null;
    target.tipLayout = null;

    viewBtn_submit.setOnClickListener(null);
    viewBtn_submit = null;
  }
}
