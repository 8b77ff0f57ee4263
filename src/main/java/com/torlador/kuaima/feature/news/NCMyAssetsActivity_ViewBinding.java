/*
 * Binds four activity fields and seven click sources, all looked up by number in source, and
 * routes every click to the activity's onClick(View). Each click source is stored in a field named
 * after the number it was found with, so unbind can detach its listener. unbind runs once: it
 * nulls target, the four fields and the seven references, and throws if called again.
 */
package com.torlador.kuaima.feature.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


/**
 * Binds the views NCMyAssetsActivity annotates with @BindView and its @OnClick handler.
 */
public class NCMyAssetsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  private NCMyAssetsActivity target;

  /**
   * view2131230850 also backs btnRecharge; the other six are reachable only through these fields.
   */
  private View view2131231179;
  private View view2131231712;
  private View view2131231198;
  private View view2131231763;
  private View view2131231194;
  private View view2131231752;
  private View view2131230850;

  @UiThread
  public NCMyAssetsActivity_ViewBinding(final NCMyAssetsActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the number matches no view in source or the view is of another type.
    target.tvBalance = Utils.findRequiredViewAsType(source, 2131231711, "field 'tvBalance'", TextView.class);
    target.tvArrears = Utils.findRequiredViewAsType(source, 2131231705, "field 'tvArrears'", TextView.class);
    target.tvCounpon = Utils.findRequiredViewAsType(source, 2131231751, "field 'tvCounpon'", TextView.class);
    view = Utils.findRequiredView(source, 2131230850, "field 'btnRecharge' and method 'onClick'");
    // btnRecharge is typed TextView, so any TextView subclass under that number passes the check.
    target.btnRecharge = Utils.castView(view, 2131230850, "field 'btnRecharge'", TextView.class);
    view2131230850 = view;
    // Every listener forwards the clicked view, so one onClick serves all seven sources.
    // Debouncing drops a click on any debounced view until a posted re-enable step runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231179, "method 'onClick'");
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231712, "method 'onClick'");
    view2131231712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231198, "method 'onClick'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231763, "method 'onClick'");
    view2131231763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231194, "method 'onClick'");
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231752, "method 'onClick'");
    view2131231752 = view;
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
    NCMyAssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvArrears = null;
    target.tvCounpon = null;
    target.btnRecharge = null;

    // Removing each listener keeps later clicks from reaching the activity, whose fields are
    // already null.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;

    view2131231712.setOnClickListener(null);
    view2131231712 = null;

    view2131231198.setOnClickListener(null);
    view2131231198 = null;

    view2131231763.setOnClickListener(null);
    view2131231763 = null;

    view2131231194.setOnClickListener(null);
    view2131231194 = null;

    view2131231752.setOnClickListener(null);
    view2131231752 = null;

    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
