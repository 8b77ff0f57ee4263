/*
 * Assigns tvNumNews, tvNumActivity and tipLayout from source, and routes clicks on three further
 * views, which have no activity field, to the activity's onClick(View). Those three are held here,
 * under names built from their lookup numbers, until unbind detaches their listeners. unbind works
 * once and throws on any later call.
 */
package com.torlador.kuaima.feature.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;

/**
 * Binds the views NewsCenterActivity annotates with @BindView and its @OnClick handler.
 */
public class NewsCenterActivity_ViewBinding implements Unbinder {
  private NewsCenterActivity target;

  /**
   * The only references to the click-only views; without them unbind could not clear their
   * listeners.
   */
  private View view2131231409;
  private View view2131231394;
  private View view2131231396;

  @UiThread
  public NewsCenterActivity_ViewBinding(final NewsCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing number or a view of another type throws.
    target.tvNumNews = Utils.findRequiredViewAsType(source, 2131231839, "field 'tvNumNews'", TextView.class);
    target.tvNumActivity = Utils.findRequiredViewAsType(source, 2131231838, "field 'tvNumActivity'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, 2131231567, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, 2131231409, "method 'onClick'");
    view2131231409 = view;
    // Debounced: a click on any debounced view is ignored until the re-enable step posted by the
    // previous accepted click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231394, "method 'onClick'");
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231396, "method 'onClick'");
    view2131231396 = view;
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
    NewsCenterActivity target = this.target;
    // target is copied and nulled before clearing, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumNews = null;
    target.tvNumActivity = null;
    target.tipLayout = null;

    view2131231409.setOnClickListener(null);
    view2131231409 = null;

    view2131231394.setOnClickListener(null);
    view2131231394 = null;

    view2131231396.setOnClickListener(null);
    view2131231396 = null;
  }
}
