/*
 * Binds SearchKeyActivity's views and click handlers. The constructor finds each required view in
 * source by id, assigns it to the target's fields and sends clicks on the delete and back views to
 * target.onClick through debouncing listeners. unbind reverses this once, nulling the fields and
 * listeners; a second call throws IllegalStateException.
 */
package com.torlador.kuaima.feature.maintab.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchKeyActivity_ViewBinding implements Unbinder {
  private SearchKeyActivity target;

  private View deleteView;

  private View backView;

  @UiThread
  public SearchKeyActivity_ViewBinding(final SearchKeyActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the field and the click listener, and the description names both for
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_search_key = Utils.findRequiredViewAsType(source, R.id.rv_search_key, "field 'rv_search_key'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeat unbind fail at the check above.
    this.target = null;

    target.etSearch = null;
    target.ivDelete = null;
    target.refreshLayout = null;
    target.rv_search_key = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
