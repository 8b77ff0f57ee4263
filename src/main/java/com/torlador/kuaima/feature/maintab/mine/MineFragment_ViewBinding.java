/*
 * Wires the views of a MineFragment's layout into the fragment's fields and sends their clicks to
 * the fragment's onClick. The constructor looks up each view by numeric id inside source and casts
 * it where the field has a narrower type. For clickable views it also attaches a debouncing
 * listener that calls target.onClick(v), and it keeps that view in a private field so unbind can
 * detach the listener later. unbind must follow the constructor and may run only once: it clears
 * each fragment field it set, removes the listeners and drops its own reference to the fragment,
 * and a second call throws.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set by the constructor and cleared first in unbind, so null here means
   * unbind has already run.
   */
  private MineFragment target;

  /**
   * Each view* field below holds a view that is both assigned to a fragment field and given a
   * click listener, so unbind can still reach it to remove the listener after the fragment's own
   * field has been nulled.
   */
  private View viewTvNotLogin;

  private View viewIvHead;

  private View viewTvStoreManager;

  private View viewTvExclusiveServe;

  private View viewLlCredit;

  private View viewIvGoToTop;

  private View viewRlCheckMember;

  // Views bound only to onClick, in binding order
  private View clickView1;
  private View clickView2;
  private View clickView3;
  private View clickView4;
  private View clickView5;
  private View clickView6;
  private View clickView7;
  private View clickView8;
  private View clickView9;
  private View clickView10;
  private View clickView11;
  private View clickView12;
  private View clickView13;
  private View clickView14;
  private View clickView15;
  private View clickView16;
  private View clickView17;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener; after each use it is copied
    // into its own field, because the next lookup overwrites it.
    View view;
    // Kept as a plain View: findRequiredView does no cast, unlike the findRequiredViewAsType calls
    // used for most other fields.
    target.redDot = Utils.findRequiredView(source, 2131232001, "field 'redDot'");
    view = Utils.findRequiredView(source, 2131231837, "field 'tvNotLogin' and method 'onClick'");
    // castView reuses the view just found instead of looking it up again, and throws if that view
    // is not a TextView.
    target.tvNotLogin = Utils.castView(view, 2131231837, "field 'tvNotLogin'", TextView.class);
    viewTvNotLogin = view;
    // The listener captures the final parameter target, so while it is attached the view keeps the
    // fragment reachable; unbind removes it for that reason. DebouncingOnClickListener ignores a
    // click that arrives before the re-enable it posts to the main thread has run, and this holds
    // across all such listeners, so a quick double tap fires onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls this same onClick, so the fragment has to tell the
        // clicks apart by v, for example by its id.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // get no listener.
    target.llHasLogged = Utils.findRequiredViewAsType(source, 2131231206, "field 'llHasLogged'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131231826, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, 2131231087, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, 2131231087, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCurCity = Utils.findRequiredViewAsType(source, 2131231756, "field 'tvCurCity'", TextView.class);
    view = Utils.findRequiredView(source, 2131231931, "field 'tvStoreManager' and method 'onClick'");
    target.tvStoreManager = Utils.castView(view, 2131231931, "field 'tvStoreManager'", TextView.class);
    viewTvStoreManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description reads tv_exclusiveServe while the Java field is tvExclusiveServe; only error
    // messages use the description, so the mismatch does not affect binding.
    view = Utils.findRequiredView(source, 2131231782, "field 'tv_exclusiveServe' and method 'onClick'");
    target.tvExclusiveServe = Utils.castView(view, 2131231782, "field 'tv_exclusiveServe'", TextView.class);
    viewTvExclusiveServe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDebt = Utils.findRequiredViewAsType(source, 2131231762, "field 'tvDebt'", TextView.class);
    target.tvCurrencyUnit = Utils.findRequiredViewAsType(source, 2131231757, "field 'tv_currency_unit'", TextView.class);
    target.tvCurrencyUnit2 = Utils.findRequiredViewAsType(source, 2131231758, "field 'tv_currency_unit2'", TextView.class);
    target.tvCurrencyUnit3 = Utils.findRequiredViewAsType(source, 2131231759, "field 'tv_currency_unit3'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, 2131231711, "field 'tvBalance'", TextView.class);
    target.tvReturnCash = Utils.findRequiredViewAsType(source, 2131231897, "field 'tvReturnCash'", TextView.class);
    target.tvReturnCashDate = Utils.findRequiredViewAsType(source, 2131231662, "field 'tvReturnCashDate'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, 2131231754, "field 'tvCredit'", TextView.class);
    // The whole LinearLayout is the click target here, so a tap anywhere inside it reaches onClick
    // with this layout as v.
    view = Utils.findRequiredView(source, 2131231196, "field 'll_credit' and method 'onClick'");
    target.llCredit = Utils.castView(view, 2131231196, "field 'll_credit'", LinearLayout.class);
    viewLlCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWallet = Utils.findRequiredViewAsType(source, 2131231257, "field 'llWallet'", LinearLayout.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, 2131231215, "field 'llMyOrder'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, 2131231753, "field 'tvCoupon'", TextView.class);
    target.tvTipWaitPay = Utils.findRequiredViewAsType(source, 2131231890, "field 'tvTipWaitPay'", TextView.class);
    target.tvTipWaitShip = Utils.findRequiredViewAsType(source, 2131231887, "field 'tvTipWaitShip'", TextView.class);
    target.tvTipWaitReceived = Utils.findRequiredViewAsType(source, 2131231891, "field 'tvTipWaitReceived'", TextView.class);
    target.tvTipWaitEvaluate = Utils.findRequiredViewAsType(source, 2131231889, "field 'tvTipWaitEvaluate'", TextView.class);
    target.tvRefundTip = Utils.findRequiredViewAsType(source, 2131231888, "field 'tvRefundTip'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131231371, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, 2131231864, "field 'tv_point'", TextView.class);
    target.rv_adsList = Utils.findRequiredViewAsType(source, 2131231436, "field 'rv_adsList'", RecyclerView.class);
    target.rvMenus = Utils.findRequiredViewAsType(source, 2131231447, "field 'rvMenus'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131231528, "field 'tabLayout'", TabLayout.class);
    // The same numeric id is used for viewPager in PackingRetrieveActivity's binding. That is not
    // a conflict, because each lookup searches only its own source tree.
    target.viewPager = Utils.findRequiredViewAsType(source, 2131231999, "field 'viewPager'", ViewPager.class);
    target.tvGoodsOn = Utils.findRequiredViewAsType(source, 2131231633, "field 'tvGoodsOn'", TextView.class);
    target.tvBrowsingHistory = Utils.findRequiredViewAsType(source, 2131231596, "field 'tvBrowsingHistory'", TextView.class);
    target.llMyRecharge = Utils.findRequiredViewAsType(source, 2131231217, "field 'll_myRecharge'", LinearLayout.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, 2131231432, "field 'rvRecharge'", RecyclerView.class);
    target.ivMemberIcon = Utils.findRequiredViewAsType(source, 2131231039, "field 'ivMemberIcon'", ImageView.class);
    target.tvReturnCashName = Utils.findRequiredViewAsType(source, 2131231663, "field 'tvReturnCashName'", TextView.class);
    target.tvLimitMoney = Utils.findRequiredViewAsType(source, 2131231640, "field 'tvLimitMoney'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, 2131230891, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, 2131231034, "field 'ivGoToTop' and method 'onClick'");
    target.ivGoToTop = Utils.castView(view, 2131231034, "field 'ivGoToTop'", ImageView.class);
    viewIvGoToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, 2131230801, "field 'appBarLayout'", AppBarLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, 2131231566, "field 'tipLayout'", TipLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, 2131231433, "field 'rvRecommend'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, 2131231272, "field 'mScrollView'", NestedScrollView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, 2131231658, "field 'tvRecommend'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131231678, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131231380, "field 'rlCheckMember' and method 'onClick'");
    target.rlCheckMember = Utils.castView(view, 2131231380, "field 'rlCheckMember'", RelativeLayout.class);
    viewRlCheckMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, 2131231151, "field 'llContent'", LinearLayout.class);
    target.tvCumulativeConsumption = Utils.findRequiredViewAsType(source, 2131230892, "field 'tvCumulativeConsumption'", TextView.class);
    // These views get no fragment field; the listener is the only thing bound to them, and the
    // matching clickView field is the only place this binding keeps them.
    view = Utils.findRequiredView(source, 2131231198, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231219, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231179, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231976, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231977, "method 'onClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231737, "method 'onClick'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231105, "method 'onClick'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231089, "method 'onClick'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231892, "method 'onClick'");
    clickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231216, "method 'onClick'");
    clickView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231395, "method 'onClick'");
    clickView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231156, "method 'onClick'");
    clickView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231154, "method 'onClick'");
    clickView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231147, "method 'onClick'");
    clickView14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231388, "method 'onClick'");
    clickView15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231975, "method 'onClick'");
    clickView16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231218, "method 'onClick'");
    clickView17 = view;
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
    // The local copy lets the field be cleared at once while the rest of the method still reaches
    // the fragment.
    MineFragment target = this.target;
    // Throws rather than returning quietly, so a double unbind shows up as an error at the second
    // call site.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field that the constructor set, including the fields of clickable views,
    // so the fragment stops holding views once its view hierarchy is gone.
    target.redDot = null;
    target.tvNotLogin = null;
    target.llHasLogged = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvCurCity = null;
    target.tvStoreManager = null;
    target.tvExclusiveServe = null;
    target.tvDebt = null;
    target.tvCurrencyUnit = null;
    target.tvCurrencyUnit2 = null;
    target.tvCurrencyUnit3 = null;
    target.tvBalance = null;
    target.tvReturnCash = null;
    target.tvReturnCashDate = null;
    target.tvCredit = null;
    target.llCredit = null;
    target.llWallet = null;
    target.llMyOrder = null;
    target.tvCoupon = null;
    target.tvTipWaitPay = null;
    target.tvTipWaitShip = null;
    target.tvTipWaitReceived = null;
    target.tvTipWaitEvaluate = null;
    target.tvRefundTip = null;
    target.refreshLayout = null;
    target.tvPoint = null;
    target.rv_adsList = null;
    target.rvMenus = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvGoodsOn = null;
    target.tvBrowsingHistory = null;
    target.llMyRecharge = null;
    target.rvRecharge = null;
    target.ivMemberIcon = null;
    target.tvReturnCashName = null;
    target.tvLimitMoney = null;
    target.coordinatorLayout = null;
    target.ivGoToTop = null;
    target.appBarLayout = null;
    target.tipLayout = null;
    target.rvRecommend = null;
    target.mScrollView = null;
    target.tvRecommend = null;
    target.tvTitle = null;
    target.rlCheckMember = null;
    target.llContent = null;
    target.tvCumulativeConsumption = null;

    // Listeners are detached through this class's own saved views, because the fragment fields
    // were just cleared. Each setOnClickListener(null) also releases the listener's captured
    // reference to the fragment.
    viewTvNotLogin.setOnClickListener(null);
    viewTvNotLogin = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvStoreManager.setOnClickListener(null);
    viewTvStoreManager = null;
    viewTvExclusiveServe.setOnClickListener(null);
    viewTvExclusiveServe = null;
    viewLlCredit.setOnClickListener(null);
    viewLlCredit = null;
    viewIvGoToTop.setOnClickListener(null);
    viewIvGoToTop = null;
    viewRlCheckMember.setOnClickListener(null);
    viewRlCheckMember = null;
    // The listener-only views are released in the same order they were bound.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
    clickView9.setOnClickListener(null);
    clickView9 = null;
    clickView10.setOnClickListener(null);
    clickView10 = null;
    clickView11.setOnClickListener(null);
    clickView11 = null;
    clickView12.setOnClickListener(null);
    clickView12 = null;
    clickView13.setOnClickListener(null);
    clickView13 = null;
    clickView14.setOnClickListener(null);
    clickView14 = null;
    clickView15.setOnClickListener(null);
    clickView15 = null;
    clickView16.setOnClickListener(null);
    clickView16 = null;
    clickView17.setOnClickListener(null);
    clickView17 = null;
  }
}
