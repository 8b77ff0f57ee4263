/*
 * Connects the layout's views to the activity's fields and routes taps on the search text, delete,
 * back and cart views to the activity's onClick. The constructor looks up each view by id and
 * throws if one is missing or has the wrong type. unbind clears those fields and listeners, and
 * throws if called a second time.
 */
package com.torlador.kuaima.feature.maintab.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to tell whether the bindings are still live.
   */
  private SearchResultActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are set to null. Back and cart have no field on the target at all.
   */
  private View viewSearchKey;

  private View viewDelete;

  private View viewBack;

  private View viewCart;

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.llTitleLayout, "field 'llTitleLayout'", LinearLayout.class);
    // One lookup serves both the field and the click listener. The description string appears in
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_search_key, "field 'tvSearchKey' and method 'onClick'");
    target.tvSearchKey = Utils.castView(view, R.id.tv_search_key, "field 'tvSearchKey'", TextView.class);
    viewSearchKey = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the tap to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tvNodataTips = Utils.findRequiredViewAsType(source, R.id.tv_nodata_tips, "field 'tvNodataTips'", TextView.class);
    target.rg_sort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rg_sort'", RadioGroup.class);
    target.rb_price = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rb_price'", RadioButton.class);
    target.tv_recommend4u = Utils.findRequiredViewAsType(source, R.id.tv_recommend4u, "field 'tv_recommend4u'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClick'");
    viewCart = view;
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
    SearchResultActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tipLayout = null;
    target.rv_search_result = null;
    target.llTitleLayout = null;
    target.tvSearchKey = null;
    target.ivDelete = null;
    target.tv_cart_count = null;
    target.iv_empty = null;
    target.tvNodataTips = null;
    target.rg_sort = null;
    target.rb_price = null;
    target.tv_recommend4u = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, which they
    // captured as final target.
    viewSearchKey.setOnClickListener(null);
    viewSearchKey = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
  }
}
