/*
 * Butter Knife binding for PaySuccessActivity with a single required view. The constructor finds
 * the RecyclerView by id into recyclerView_parent, and unbind, allowed once, nulls it. No click
 * listeners are set up.
 */
package com.torlador.kuaima.feature.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

/**
 * Binds the views PaySuccessActivity annotates with @BindView.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from source or its view is not a RecyclerView.
    target.recyclerView_parent = Utils.findRequiredViewAsType(source, R.id.recyclerView_parent, "field 'recyclerView_parent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_parent = null;
  }
}
