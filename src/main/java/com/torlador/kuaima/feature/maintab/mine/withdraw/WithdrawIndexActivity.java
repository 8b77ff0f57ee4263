/*
 * Shows the member's platform balance and a pageable list of past withdrawals, and takes a member
 * through binding a WeChat account before withdrawing. initData loads the balance first, and only
 * after that succeeds is the first page of records fetched, because rendering depends on the bound
 * flag that the balance call sets. Pull-to-refresh repeats that chain, while load-more appends
 * later pages. An unbound member goes through a bind prompt, then an event carrying text for the
 * openId lookup, then a captcha dialog and a bind request, after which WithdrawActivity opens with
 * the same-day cash amount.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.constant.HawkConst;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.OpenIdRes;
import com.torlador.kuaima.bean.PlatformBalanceCash;
import com.torlador.kuaima.bean.StatusBean;
import com.torlador.kuaima.bean.WithdrawPageRes;
import com.torlador.kuaima.bean.WithdrawRecord;
import com.torlador.kuaima.widget.CodeView;

import api.member.MemberRepository;

import app.core.AppSettings;
import app.core.Base64Utils;

import app.dialog.TipsDialogBuilder;

import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;

import cache.CacheUtil;

import callback.ResultCallback;

import java.util.List;

import wechat.WeChatPayHelper;

public class WithdrawIndexActivity extends BaseActivity {
  @BindView(R.id.iv_empty)
  ImageView iv_empty;
  @BindView(R.id.tvAmount)
  TextView tvAmount;//当前额度
  @BindView(R.id.tv_withdraw)
  TextView tv_withdraw;//提现
  @BindView(R.id.list_view)
  ListView listView;
  @BindView(R.id.tip_layout)
  TipLayout tipLayout;
  @BindView(R.id.tv_emptyview_des)
  TextView tv_emptyview_des;//空数据说明
  @BindView(R.id.tv_withdraw_record)
  TextView tv_withdraw_record;//提现记录
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  /**
   * Last page shown. Load-more asks for pageIndex + 1 and stores it only when records come back. A
   * refresh or first load sets it to 1, and an empty load-more page also resets it to 1.
   */
  private int pageIndex = 1;
  /**
   * Set from the balance response and passed on to WithdrawActivity when a withdrawal is opened.
   */
  private double sameDayCashAmount;
  private double platformBalance;
  private List<StatusBean> statusList;//记录状态名
  /**
   * Decides whether records are rendered and whether the withdraw button starts binding or opens
   * WithdrawActivity. It is set by each balance load and after a successful bind.
   */
  private boolean wechatBound;
  /**
   * Id from the latest successful captcha response, sent with the typed code on submit. It stays
   * null until a captcha request succeeds and keeps its last value across dialog showings.
   */
  String captchaId;
  /**
   * Created on first use and then reused. Each showing sets its click listeners again so they
   * capture the current openId.
   */
  private BaseCenterDialog withdrawDialog;
  private SimpleListAdapter<WithdrawRecord> recordAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_withdraw_index;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected boolean isEventBusEnabled() {//使用EventBus
    return true;
  }

  /**
   * Also called with null on REFRESH_WITHDRAW_INDEX. That call installs the refresh listeners
   * again, builds a new adapter and reloads the balance and the first page.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    setTitleAndBack(getString(R.string.withdraw));
    initRefreshListeners();
    initAdapter();
    listView.setAdapter(recordAdapter);
    loadPlatformBalance();
  }

  private void initRefreshListeners() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts the full chain: balance first, then page 1 of records.
        pageIndex = 1;
        loadPlatformBalance();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Only the page number is requested here. pageIndex changes in the callback, so a failed
        // request does not skip a page.
        int page = pageIndex + 1;
        loadMoreRecords(page);
      }
    });
  }

  //加载额度和提现记录
  private void loadPlatformBalance() {
    tipLayout.showLoading();
    MemberRepository.Companion.getInstance().fetchPlatformBalanceCash(this,
        new ResultCallback<PlatformBalanceCash>() {
      @Override public void success(PlatformBalanceCash object) {
        tipLayout.showContent();
        platformBalance = object.memberPlatformBalance;
        sameDayCashAmount = object.sameDayCashAmount;
        tvAmount.setText(StringUtils.formatTwoDecimals(platformBalance));
        if (object.wechatIsBound()) {
          wechatBound = true;
        } else {
          wechatBound = false;
        }
        // Chained here so records are rendered after wechatBound is known. Calling it before the
        // balance returns would render with the previous flag.
        loadWithdrawPage();//加载提现记录
      }

      // Failure ends the refresh as unsuccessful and skips the records fetch, so the list keeps
      // its old rows.
      @Override public void fail(Integer errorCode, String errorMessage) {
        tipLayout.showContent();
        LogUtil.d("WithdrawIndexActivity", errorMessage + "(" + errorCode + ")");
        showToast(errorMessage + "(" + errorCode + ")");
        refreshLayout.finishRefresh(false);
      }
    });
  }

  private void initAdapter() {
    recordAdapter = new SimpleListAdapter<WithdrawRecord>(activity, R.layout.item_withdraw_record) {
      @Override protected void convert(AdapterHelper helper, WithdrawRecord item) {
        helper.setText(R.id.tvStatus, getStatusDesc(item.status));
        helper.setText(R.id.tvTime, item.createdDate);
        helper.setText(R.id.tvAmount, AppSettings.getCurrencySign() +" "+ StringUtils.formatRoundedDecimal(item.amount));
      }
    };
  }

  /**
   * Maps a record's status code to display text by a linear search of the status list from the
   * latest first-page response. It returns an empty string when the list is missing or no name
   * matches.
   */
  private String getStatusDesc(String dataName) {
    if (null != statusList && statusList.size() > 0) {
      for (StatusBean statusBean : statusList) {
        if (statusBean.name.equals(dataName)) {
          return statusBean.desc;
        }
      }
    }
    return "";
  }

  /**
   * Always fetches page 1, replaces the adapter contents and resets pageIndex. The status list
   * from this response is what getStatusDesc uses for every later row.
   */
  private void loadWithdrawPage() {
    tipLayout.showLoading();
    MemberRepository.Companion.getInstance().fetchWithdrawPage(1, this,
        new ResultCallback<WithdrawPageRes>() {
          @Override public void success(WithdrawPageRes object) {
            tipLayout.showContent();
            statusList = object.extData.status;//记录状态名，列表适配器中显示
            pageIndex = 1;//初始页码
            renderRecords(object);//填充记录
            List<WithdrawRecord> record = object.content;
            // Both branches end the refresh and clear the no-more-data state. An empty first page
            // also turns load-more off.
            if (null != record && record.size() > 0) {
              refreshLayout.finishRefresh();
              refreshLayout.setNoMoreData(false);
            } else {
              refreshLayout.finishRefresh();
              refreshLayout.setNoMoreData(false);
              refreshLayout.setEnableLoadMore(false);
            }
          }

          // On failure the existing rows stay and load-more is switched off.
          @Override public void fail(Integer errorCode, String errorMessage) {
            showToast(errorMessage);
            tipLayout.showContent();
            LogUtil.d("WithdrawIndexActivity", errorMessage + "(" + errorCode + ")");
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(false);
          }
        });
  }

  //加载更多提现记录
  private void loadMoreRecords(final int page) {
    MemberRepository.Companion.getInstance().fetchWithdrawPage(page, this,
        new ResultCallback<WithdrawPageRes>() {
      @Override public void success(WithdrawPageRes object) {
        List<WithdrawRecord> record = object.content;
        // A non-empty page is appended and becomes pageIndex, and finishLoadMore(1000) ends the
        // footer after a 1000 ms delay. An empty page shows a toast and marks the list as having
        // no more data.
        if (null != record && record.size() > 0) {
          pageIndex = page;
          recordAdapter.addAll(object.content);
          refreshLayout.finishLoadMore(1000);
        } else {
          Toast.makeText(activity, getString(R.string.no_more), Toast.LENGTH_SHORT).show();
          refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (null != recordAdapter) {
          recordAdapter.notifyDataSetChanged();
        }
        // Example: with pages 1 to 3 loaded and page 4 empty, pageIndex becomes 1, so the next
        // load-more would request page 2.
        if (null == record || record.size() == 0) {//记录数为0
          pageIndex = 1;
        }
      }

      // A failed page leaves pageIndex unchanged, so the next pull retries the same page.
      @Override public void fail(Integer errorCode, String errorMessage) {
        LogUtil.d("WithdrawIndexActivity", errorMessage + "(" + errorCode + ")");
        refreshLayout.finishLoadMore(false);
      }
    });
  }

  /**
   * Clears the adapter before filling it, so a refresh replaces rows rather than appending them.
   */
  private void renderRecords(WithdrawPageRes object) {
    recordAdapter.clear();
    // Records are listed only for a bound account. With rows, the empty-state views are hidden and
    // the list is shown. Without rows, the empty image and the no-record text are shown.
    if (wechatBound) {//已绑定
      List<WithdrawRecord> record = object.content;
      if (null != record && record.size() > 0) {//有数据
        iv_empty.setVisibility(View.GONE);
        tv_emptyview_des.setVisibility(View.GONE);
        tv_withdraw_record.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        recordAdapter.addAll(object.content);//填充
      } else {
        tv_withdraw_record.setVisibility(View.GONE);
        iv_empty.setVisibility(View.VISIBLE);
        tv_emptyview_des.setVisibility(View.VISIBLE);
        tv_emptyview_des.setText(getString(R.string.none_withdraw_record));
      }
    } else {//未绑定
      // An unbound account hides the whole list even if the response had records, and only the
      // description text changes. The empty image keeps whatever visibility it had.
      tv_emptyview_des.setText(getString(R.string.need_bind_wechat_des));
      refreshLayout.setVisibility(View.GONE);
    }
    if (null != recordAdapter) {
      recordAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Both click targets reach this method through the debounced listeners set in the binding class.
   */
  @OnClick({R.id.iv_light, R.id.tv_withdraw})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_light:
        WithdrawDesDialog withdrawDesDialog = new WithdrawDesDialog();
        withdrawDesDialog.show(getSupportFragmentManager(), getString(R.string.withdraw_dialog_des));
        break;
      case R.id.tv_withdraw://申请提现
        if (!wechatBound) {//未绑定则提示绑定微信
          showWithdrawConfirmDialog();
        } else {
          openWithdraw();//已绑定则转到提现
        }
        break;
    }
  }

  /**
   * Asks an unbound member to bind WeChat. Cancel only closes the dialog, and confirm starts the
   * WeChat bind. The next step on this screen is the CALL_WECHAT_AUTH branch of handleEvent.
   */
  private void showWithdrawConfirmDialog() {
    TipsDialogBuilder tipsDialogBuilder = new TipsDialogBuilder(activity);
    tipsDialogBuilder.build()
        .setMessage(getString(R.string.wx_not_bind))
        .setMessageTextSize(15)
        .setContentHeight(DensityUtils.dp2px(activity, 100.0F))
        .setNegativeButtonRed(getString(R.string.cancel), null, false)
        .setNegativeButtonColor(getResources().getColor(R.color.colorTextDark))
        .setPositiveButtonColor(getResources().getColor(R.color.colorAccent))
        .setPositiveButton(getString(R.string.confirm), new TipsDialogBuilder.PositiveListener() {
          @Override
          public void onPositive(View view) {
            new WeChatPayHelper(activity).bindWeChat();
          }
        })
        .show();
  }

  //已绑定转提现操作
  private void openWithdraw() {
    // Passes the same-day cash amount from the last balance load. After a bind in submitWithdraw,
    // no new balance load happens before this call.
    WithdrawActivity.start(activity, sameDayCashAmount);
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .keyboardEnable(true)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }

  //收到EventBus消息回调
  @Override protected void handleEvent(EventCenter eventCenter) {
    super.handleEvent(eventCenter);
    // The event data must be a String. Null or empty text is ignored, and nothing is requested.
    if (eventCenter.getEventCode() == EventBusConst.CALL_WECHAT_AUTH) {//携带用于获取openId的数据
      String nickname = (String) eventCenter.getData();
      if (!TextUtils.isEmpty(nickname)) {
        loadOpenId(nickname);//获取openId
      }
    } else if (eventCenter.getEventCode() == EventBusConst.REFRESH_WITHDRAW_INDEX) {
      initData(null);//刷新
    }
  }

  //获取openId
  private void loadOpenId(String nickname) {
    tipLayout.showTransparentLoading();
    MemberRepository.Companion.getInstance().fetchOpenId(nickname, this,
        new ResultCallback<OpenIdRes>() {
      @Override public void success(final OpenIdRes object) {
        tipLayout.showContent();
        // A null response or a blank openid counts as a bind failure and shows a toast instead of
        // the dialog.
        if (object == null || TextUtils.isEmpty(object.openid)) {
          showToast(getString(R.string.toast_bind_fail));
        } else {
          showWithdrawDialog(object.openid);
        }
      }

      @Override public void fail(Integer errorCode, String errorMessage) {
        showToast(errorMessage);
        tipLayout.showContent();
      }
    });
  }

  //提示框显示
  private void showWithdrawDialog(final String openId) {
    if (withdrawDialog == null) {
      withdrawDialog = new BaseCenterDialog(activity, R.layout.dialog_withdraw);
      withdrawDialog.setClickDismiss(R.id.iv_close);
    }
    final EditText etVCode = (EditText) withdrawDialog.findView(R.id.et_vcode);
    final CodeView codeView = (CodeView) withdrawDialog.findView(R.id.codeview);
    TextView tvNick = (TextView) withdrawDialog.findView(R.id.tv_nick);
    // The nickname is the cached member's username after Base64 decoding. With no cached member or
    // username, the label keeps its previous text.
    MemberIndex member = CacheUtil.get(HawkConst.MEMBER_TABLE);
    if (null != member && !TextUtils.isEmpty(member.username)) {
      tvNick.setText(Base64Utils.decodeBase64(member.username));//填充用户名
    }
    etVCode.setText("");//清空验证码输入
    //提交
    withdrawDialog.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty code blocks submission and keeps the dialog open. Otherwise the dialog closes
        // before the request starts.
        if (TextUtils.isEmpty(etVCode.getText().toString())) {
          showToast(getString(R.string.toast_input_vcode));
          return;
        }
        withdrawDialog.dismiss();
        submitWithdraw(openId, etVCode.getText().toString());//提交
      }
    });
    //验证码获取
    withdrawDialog.setOnClickListener(R.id.codeview, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        requestCaptcha(codeView);
      }
    });
    // Prevents a second show call when the dialog is already visible and another openId arrives.
    if (!withdrawDialog.isShowing()) {
      withdrawDialog.show();
    }
  }

  //获取验证码
  private void requestCaptcha(final CodeView codeView) {
    tipLayout.showTransparentLoading();
    MemberRepository.Companion.getInstance().fetchCaptcha(activity,
        new ResultCallback<Captcha>() {
      // On success the countdown starts and captchaId is kept for submitWithdraw. A null response
      // still starts the countdown but keeps the previous id. On failure no countdown starts.
      @Override public void success(Captcha object) {
        showToast(getString(R.string.toast_captch_final_success));
        if(object!=null){
          captchaId = object.captchaId;
        }
        codeView.startCountDown();
        tipLayout.showContent();
      }

      @Override public void fail(Integer errorCode, String errorMessage) {
        showToast(errorMessage);
        tipLayout.showContent();
      }
    });
  }

  /**
   * Binds the openId as the balance payout account with type WECHAT_RED_PACK, the captcha id and
   * the typed code. On success the member counts as bound and WithdrawActivity opens directly,
   * without reloading the balance.
   */
  private void submitWithdraw(String openId, String vCode) {
    tipLayout.showTransparentLoading();
    MemberRepository.Companion.getInstance().bindPlatformBalanceAccount(openId, captchaId, vCode,
        "WECHAT_RED_PACK", activity, new ResultCallback<Object>() {
      @Override public void success(Object object) {
        tipLayout.showContent();
        ToastUtils.showLayoutToast(activity, R.layout.toast_bind_success);
        wechatBound = true;
        openWithdraw();
      }

      @Override public void fail(Integer errorCode, String errorMessage) {
        showToast(errorMessage);
        tipLayout.showContent();
      }
    });
  }
}
