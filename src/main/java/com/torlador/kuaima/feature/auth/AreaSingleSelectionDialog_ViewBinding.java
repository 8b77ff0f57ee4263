/*
 * Connects the dialog's four view fields to views in the inflated layout and clears them again.
 * Each lookup requires the id to exist with the named type. unbind nulls the fields exactly once.
 */
package com.torlador.kuaima.feature.auth;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class AreaSingleSelectionDialog_ViewBinding implements Unbinder {
  private AreaSingleSelectionDialog target;

  @UiThread
  public AreaSingleSelectionDialog_ViewBinding(AreaSingleSelectionDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSingleSelectionDialog target = this.target;
    // A second call throws, so the dialog must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails.
    this.target = null;

    target.tv_title = null;
    target.listView = null;
    target.tipLayout = null;
    target.tvCancel = null;
  }
}
