/*
 * Looks up the fragment's views in source when constructed, stores them in the fragment's fields,
 * and wires four of them to the fragment's single onClick(View). The click targets are also kept
 * in this object's own fields so unbind can detach their listeners later. unbind must be called
 * once, after the views are no longer used; it clears the fragment's fields and throws if called
 * again.
 */
package com.torlador.kuaima.feature.maintab;

import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.NoticeTextView;
import com.dravador.widget.TipLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlador.kuaima.R;

/**
 * Binds the views CategoryFragment annotates with @BindView and its @OnClick handler.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CategoryFragment target;

  /**
   * Views that hold a click listener. ll_search_entry and tv_category have no fragment field, so
   * these are the only references by which unbind can reach them.
   */
  private View viewLl_search_entry;
  private View viewIv_goTop;
  private View viewIv_back;
  private View viewTv_category;

  /**
   * Must run on the main thread. Every required lookup throws if source has no view with that id,
   * and the message names the field or method from the description string.
   */
  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // These fragment fields are assigned directly from this class, so they cannot be private.
    target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'noticeTextView'", NoticeTextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_product, "field 'listView'", ListView.class);
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.listView_category, "field 'leftListView'", ListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", TipLayout.class);
    target.tipLayoutRight = Utils.findRequiredViewAsType(source, R.id.tip_layout_right, "field 'tipLayoutRight'", TipLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.refresh_list_classics_footer, "field 'footer'", ClassicsFooter.class);
    // One lookup serves both the ivToTop field and its click handler; castView then checks the
    // view's type separately.
    view = Utils.findRequiredView(source, R.id.iv_goTop, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = Utils.castView(view, R.id.iv_goTop, "field 'ivToTop'", ImageView.class);
    viewIv_goTop = view;
    // The debouncing listener ignores a click on any debounced view until a re-enable step it
    // posts to the main thread has run, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick tells the four views apart from it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_search_key = Utils.findRequiredViewAsType(source, R.id.tv_searchKey, "field 'tv_search_key'", TextView.class);
    // Typed as plain View, so any widget under that id passes the type check.
    target.bg_popup = Utils.findRequiredViewAsType(source, R.id.bg_popup, "field 'bg_popup'", View.class);
    view = Utils.findRequiredView(source, R.id.ll_search_entry, "method 'onClick'");
    viewLl_search_entry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "method 'onClick'");
    viewTv_category = view;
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
    // Copied to a local before the field is cleared, so the fragment's fields can still be nulled
    // below.
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTextView = null;
    target.ll_notice = null;
    target.refreshLayout = null;
    target.listView = null;
    target.leftListView = null;
    target.tabLayout = null;
    target.tipLayout = null;
    target.tipLayoutRight = null;
    target.ll_search = null;
    target.footer = null;
    target.ivToTop = null;
    target.ivBack = null;
    target.tv_search_key = null;
    target.bg_popup = null;

    // Removing the listeners stops a later click from reaching the fragment after unbinding.
    viewLl_search_entry.setOnClickListener(null);
    viewLl_search_entry = null;

    viewIv_goTop.setOnClickListener(null);
    viewIv_goTop = null;

    viewIv_back.setOnClickListener(null);
    viewIv_back = null;

    viewTv_category.setOnClickListener(null);
    viewTv_category = null;
  }
}
