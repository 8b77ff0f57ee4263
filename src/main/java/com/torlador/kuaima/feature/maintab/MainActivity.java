/*
 * Hosts the main screen: a five-item bottom bar over a fragment container, a hidden X5 web view,
 * and popups for account reminders, push messages and app updates. initData wires everything in a
 * fixed order: it loads the web view, requests the navigation config, builds the tab fragment
 * list, installs the bar listener, fetches member info when logged in, and shows the target or
 * home fragment. Bar positions 0, 1, 3 and 4 map to list fragments by subtracting one above
 * position 2, while position 2 opens a cached link instead of a fragment. Taps that need a login
 * set pendingLogin, which onResume consumes to decide which fragment to show. switchFragment pairs
 * showFragment with updateBottomBarStatus so the status bar style and the selected item match the
 * visible tab.
 */
package com.torlador.kuaima.feature.maintab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.constant.HawkConst;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.net.JsonResult;
import com.dravador.widget.bottombar.BottomBarItem;
import com.dravador.widget.bottombar.BottomBarLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.BaseFragment;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AccountRemind;
import com.torlador.kuaima.bean.AppVersion;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.Navigation;
import com.torlador.kuaima.feature.X5WebView;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.cart.CartFragment;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.maintab.mine.MineFragment;
import com.torlador.kuaima.feature.news.NCMyAssetsActivity;

import callback.ResultCallback;

import api.member.HomeRepository;
import api.member.MemberRepository;

import app.core.AppSettings;
import app.core.Base64Utils;
import app.core.CrmTracker;
import app.core.DeepLinkRouter;
import app.core.LimitActivityUrl;

import app.util2.ActivityStack;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;
import app.util2.AppVersionUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import push.TagAliasHelper;

import cache.CacheUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述： 程序入口activity.
 */

public class MainActivity extends BaseActivity {

    /**
     * Bound from the layout; it dispatches item selections to the listener set in initViews and
     * carries the unread badge that handleEvent sets on index 3.
     */
    @BindView(R.id.bottom_bar_layout)
    BottomBarLayout mBottomBarLayout;

    /**
     * The five items in bar order are home (0), category (1), center (2), cart (3) and mine (4);
     * applyNavigation and updateBottomBarStatus address them through these fields rather than by
     * index.
     */
    @BindView(R.id.bottom_bar_item_home)
    BottomBarItem bottom_home;
    @BindView(R.id.bottom_bar_item_category)
    BottomBarItem bottom_category;
    @BindView(R.id.bottom_bar_item_cart)
    BottomBarItem bottom_cart;
    @BindView(R.id.bottom_bar_item_nav_center)
    BottomBarItem bottom_nav_center;
    @BindView(R.id.bottom_bar_item_mine)
    BottomBarItem bottom_mine;

    /**
     * Hidden web view that loads the page from LimitActivityUrl.buildUrl during setup; onDestroy
     * tears it down and sets this field to null.
     */
    @BindView(R.id.webView_1px)
    X5WebView webView_1px;


    /**
     * Filled by initFragments as Home, Category, Cart, Mine. Entries are only read for their class
     * names, while showFragment creates the fragments it shows by reflection. The list index
     * equals the bar position for 0 and 1, and is the bar position minus one for 3 and 4.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Last fragment picked from the list by a tab tap or a finished login; applyNavigation reads
     * its class name to refresh the bar after the center icons change.
     */
    private BaseFragment currentFragment;
    /**
     * Class name of the fragment to open first, taken from the "toFragment" extra; null or empty
     * means the home fragment.
     */
    private String targetFragment;
    /**
     * Set when a tap on position 2 or 3 sends a logged-out user to the login screen; onResume
     * clears it and picks the fragment to show.
     */
    private boolean pendingLogin = false;

    /**
     * Bar position of the last tap accepted without a login redirect; onResume maps it back to a
     * list index when the user returns still logged out.
     */
    private int selectedPosition;
    /**
     * Position that was selected before the latest tap, as reported by the bar; onResume returns
     * to it when the center item is left selected.
     */
    private int lastPosition;
    /**
     * Class name of the caller when the screen is started through startWithFragment; a non-empty
     * value makes initData skip the update check.
     */
    private String fromActivity;
    /**
     * 避免member接口重复调用
     */
    boolean memberInfoLoaded = true;
    /**
     * 退出时的时间。
     */
    private long lastBackPressTime;

    /**
     * 用于接收极光推送消息的 receiver。
     */
    private MessageReceiver messageReceiver;

    /**
     * 标识当前页面是否处于 resume 状态。
     */
    public static boolean isResumed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the default ImmersionBar setup; updateBottomBarStatus replaces it with per-tab
        // styling.
        ImmersionBar.with(this).init();
    }

    /**
     * Runs on first setup and again from onNewIntent. The bundle argument is not read here; the
     * fields targetFragment and fromActivity drive the fragment choice and the update check.
     */
    @Override
    public void initData(Bundle intent) {

        initWebView();
        loadNavigation();
        CrmTracker.trackMobileModel(activity);
        // The list must be filled before any bar tap or onResume reads it by index.
        initFragments();
        initViews();

        // memberInfoLoaded is false while a request is in flight, so onResume does not start a
        // second fetch before this one returns.
        if (MyApplication.isLoggedIn() && memberInfoLoaded) {
            loadMemberInfo();
        }
        //设置默认首页
        if (!TextUtils.isEmpty(targetFragment)) {
            // targetFragment must be a fragment class name, because showFragment uses it both as
            // the tag and for Class.forName.
            switchFragment(targetFragment);
        } else {
            switchFragment(HomeFragment.class.getName());
        }
        //检查app版本更新
        if (TextUtils.isEmpty(fromActivity)) {
            // Only runs when the activity was not opened through startWithFragment, which always
            // sets fromOtherActivity.
            checkAppVersion();
        }

        LogUtil.d("MainActivity", "getRegistrationID: " + JPushInterface.getRegistrationID(activity));
    }

    private void initWebView() {
        // Software rendering is only requested on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            webView_1px.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        String url = LimitActivityUrl.buildUrl();
        webView_1px.loadUrl(url);

        // Requests whose URL matches one of the listed hosts or suffixes return null immediately,
        // without the log line; every other request is logged and handed to the superclass.
        webView_1px.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                if (webResourceRequest.getUrl().toString().contains("amap.com")
                        || webResourceRequest.getUrl().toString().endsWith("favicon.ico")
                        || webResourceRequest.getUrl().toString().endsWith(".ttf")
                        || webResourceRequest.getUrl().toString().endsWith("redWarConfig/next")
                        || webResourceRequest.getUrl().toString().contains("qq.com")) {
                    return null;
                }

                LogUtil.d("MainActivity", "shouldInterceptRequest: " + webResourceRequest.getUrl());
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
        });


    }

    /**
     * Applies server navigation entries to the bar. Entries with isShow false are dropped first,
     * and the rest fill positions 0 to 4 in order, so a hidden second entry moves the third one
     * into the category slot. Entries past the fifth are ignored, and an empty name, icon or
     * selected icon keeps the slot's current value. Null or empty input changes nothing.
     */
    private void applyNavigation(List<Navigation> navigations) {
        if (navigations == null || navigations.isEmpty()) {
            return;
        }
        List<Navigation> validNavigations = new ArrayList<>();
        for (Navigation navigation : navigations) {
            if (navigation.isShow)
                validNavigations.add(navigation);
        }

        for (int position = 0; position < validNavigations.size(); position++) {
            Navigation navigation = validNavigations.get(position);
            switch (position) {
                case 0:
                    // Local drawables are set first; any icon URLs from the entry are applied
                    // after them.
                    bottom_home.setIconResources(R.drawable.nav_tab_01, R.drawable.nav_tab_1);


                    if (!TextUtils.isEmpty(navigation.name)) bottom_home.setName(navigation.name);
                    if (!TextUtils.isEmpty(navigation.icon)) bottom_home.setIconNormalUrl(navigation.icon);
                    if (!TextUtils.isEmpty(navigation.iconInverse))
                        bottom_home.setIconSelectedUrl(navigation.iconInverse);
                    break;
                case 1:
                    bottom_category.setIconResources(R.drawable.nav_tab_02, R.drawable.nav_tab_2);


                    if (!TextUtils.isEmpty(navigation.name))
                        bottom_category.setName(navigation.name);
                    if (!TextUtils.isEmpty(navigation.icon))
                        bottom_category.setIconNormalUrl(navigation.icon);
                    if (!TextUtils.isEmpty(navigation.iconInverse))
                        bottom_category.setIconSelectedUrl(navigation.iconInverse);

                    break;
                case 2:
                    // The center slot has no fragment: its url is cached under CENTER_NAV_URL for
                    // the tap handler in initViews, and only its icons change.
                    if (!TextUtils.isEmpty(navigation.url))
                        CacheUtil.put("CENTER_NAV_URL", navigation.url);
                    if (!TextUtils.isEmpty(navigation.icon))
                        bottom_nav_center.setIconNormalUrl(navigation.icon);
                    if (!TextUtils.isEmpty(navigation.iconInverse))
                        bottom_nav_center.setIconSelectedUrl(navigation.iconInverse);
                    // Refreshes selected states after the center icons change; with no current
                    // fragment, the empty name falls into the home branch of
                    // updateBottomBarStatus.
                    updateBottomBarStatus(currentFragment == null ? "" : currentFragment.getClass().getName());
                    break;
                case 3:
                    bottom_cart.setIconResources(R.drawable.nav_tab_04, R.drawable.nav_tab_4);

                    if (!TextUtils.isEmpty(navigation.name))
                        bottom_cart.setName(navigation.name);
                    if (!TextUtils.isEmpty(navigation.icon))
                        bottom_cart.setIconNormalUrl(navigation.icon);
                    if (!TextUtils.isEmpty(navigation.iconInverse))
                        bottom_cart.setIconSelectedUrl(navigation.iconInverse);
                    break;
                case 4:
                    bottom_mine.setIconResources(R.drawable.nav_tab_05, R.drawable.nav_tab_5);
                    if (!TextUtils.isEmpty(navigation.name))
                        bottom_mine.setName(navigation.name);
                    if (!TextUtils.isEmpty(navigation.icon))
                        bottom_mine.setIconNormalUrl(navigation.icon);
                    if (!TextUtils.isEmpty(navigation.iconInverse))
                        bottom_mine.setIconSelectedUrl(navigation.iconInverse);
                    break;
            }
        }

    }

    /**
     * Installs the bar listener, which splits taps three ways: position 2 opens the cached center
     * link, position 3 shows the cart, and any other position shows the matching list fragment.
     * Positions 2 and 3 require a login; without one, the tap only sets pendingLogin and opens the
     * login screen, leaving selectedPosition unchanged.
     */
    @Override
    public void initViews() {

        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int lastPosition, int currentPosition) {

                LogUtil.v("MainActivity", "position: " + currentPosition);

                // Stored for onResume, which moves the bar back to this position when the center
                // item is still selected.
                MainActivity.this.lastPosition = lastPosition;

                if (currentPosition == 2) {

                    if (!MyApplication.isLoggedIn()) {
                        pendingLogin = true;
                        PreLoginActivity
                                .startWithFragment(activity, MineFragment.class.getName());
                    } else {
                        selectedPosition = currentPosition;

                        // Opens the link cached by applyNavigation; when nothing is cached, an
                        // empty string is passed.
                        DeepLinkRouter.openLink(activity, CacheUtil.getOrDefault("CENTER_NAV_URL", ""),
                                getString(R.string.title_loading), -1);
                    }

                } else if (currentPosition == 3) {

                    if (!MyApplication.isLoggedIn()) {

                        pendingLogin = true;

                        PreLoginActivity
                                .startWithFragment(activity, MineFragment.class.getName());

                    } else {

                        selectedPosition = currentPosition;

                        // Index 2 of the list is CartFragment, one below its bar position.
                        currentFragment = fragments.get(2);

                        switchFragment(currentFragment.getClass().getName());

                    }

                } else {

                    selectedPosition = currentPosition;

                    // Skips the center slot: position 4 maps to list index 3 (MineFragment), while
                    // positions 0 and 1 map to themselves.
                    int position = currentPosition > 2 ? currentPosition - 1 : currentPosition;

                    currentFragment = fragments.get(position);

                    switchFragment(currentFragment.getClass().getName());

                }


            }
        });


    }

    /**
     * Reacts to two EventBus codes: a cart count sets the badge on bar index 3, and a navigation
     * list is applied to the bar. Null data for either code is ignored; otherwise the data must be
     * an Integer or a List of Navigation, or the casts fail.
     */
    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        if (eventCenter.getEventCode() == EventBusConst.UPDATE_CART_RED_COUNT) {
            if (eventCenter.getData() == null)
                return;

            int msgCount = (Integer) eventCenter.getData();
            mBottomBarLayout.setUnreadCount(3, msgCount);
        } else if (eventCenter.getEventCode() == EventBusConst.UPDATE_BOTTOM_NAV) {

            if (eventCenter.getData() == null)
                return;

            List<Navigation> navigations = (List<Navigation>) eventCenter.getData();

            applyNavigation(navigations);
        }
    }

    /**
     * Close-button handler; the view argument only fits the click listener's shape.
     */
    private static void dismissDialog(BaseCenterDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Advances the reminder dialog on each tap of its next button. index is a one-element array,
     * so the click lambda can change the position it shares with showAccountRemindDialog. With
     * three reminders, the first two taps move index to 1 and 2, show each entry, and switch the
     * button to view-now on the last one. A third tap makes index 3, equal to the size, which
     * opens the assets screen and closes the dialog. With a single reminder, the first tap goes
     * straight to that last step.
     */
    private void onRemindNext(
            final int[] index,
            final List<AccountRemind> remindList,
            final TextView account,
            final TextView name,
            final TextView description,
            final TextView next,
            final BaseCenterDialog dialog,
            View v) {
        // The index stops at the list size, so extra taps cannot push it further.
        if (index[0] < remindList.size()) {
            index[0]++;
        }

        if (!(remindList.size() > 1 && index[0] < remindList.size())) {

            if (index[0] == remindList.size()) {   //最后一条之后打开钱包页
                openActivity(null, NCMyAssetsActivity.class);

                dialog.dismiss();
            }

            return;
        }

        account.setText(remindList.get(index[0]).account);
        // The name parameter receives the amount view from showAccountRemindDialog, so this line
        // shows the credit formatted to two decimals.
        name.setText(StringUtils.formatTwoDecimals(remindList.get(index[0]).credit));
        if (!TextUtils.isEmpty(remindList.get(index[0]).description)) {
            description.setText("("+ remindList.get(index[0]).description+")");
        }
        if (remindList.size() > 1 && index[0] < remindList.size() - 1) {
            next.setText(R.string.to_next);
        } else {
            next.setText(R.string.to_view_now);
        }
    }

    /**
     * Shows reminders not seen before, one entry per dialog page. Entries found in the list saved
     * under ACCOUNT_REMINDS_HAS_READ are removed from the incoming list using equals. The incoming
     * list is saved under that key before the removal. Nothing is shown for null, empty or fully
     * read input.
     */
    private void showAccountRemindDialog(List<AccountRemind> remindList){

        if (remindList == null || remindList.isEmpty()) {
            return;
        }
        // 去除已读
        List<AccountRemind> read = CacheUtil.get("ACCOUNT_REMINDS_HAS_READ");
        CacheUtil.put("ACCOUNT_REMINDS_HAS_READ", remindList);
        if (read != null && read.size() > 0) {
            remindList.removeAll(read);
        }

        if (remindList.isEmpty()) {
            return;
        }

        BaseCenterDialog dialog = new BaseCenterDialog(activity, R.layout.dialog_account_remind);
        TextView accountName = (TextView) dialog.getView(R.id.tv_dlg_account_name);
        TextView accountMoney = (TextView) dialog.getView(R.id.tv_dlg_account_money);
        TextView accountDescription = (TextView) dialog.getView(R.id.tv_dlg_account_description);
        TextView accountClose = (TextView) dialog.getView(R.id.tv_dlg_account_close);
        TextView accountNext = (TextView) dialog.getView(R.id.tv_dlg_account_next);
        // Position holder shared with onRemindNext through the click lambda.
        final int[] index = {0};
        accountName.setText(remindList.get(0).account);

        accountMoney.setText(StringUtils.formatTwoDecimals(remindList.get(index[0]).credit));
        if (!TextUtils.isEmpty(remindList.get(index[0]).description)) {
            accountDescription.setText("("+remindList.get(index[0]).description+")");
        }
        // The button reads to-next while more entries follow, and view-now otherwise.
        if (remindList.size() > 1) {
            accountNext.setText(R.string.to_next);
        } else {
            accountNext.setText(R.string.to_view_now);
        }
        accountClose.setOnClickListener(v -> dismissDialog(dialog, v));
        accountNext.setOnClickListener(v -> onRemindNext(index, remindList, accountName, accountMoney, accountDescription, accountNext, dialog, v));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * Styles the status bar and marks exactly one bar item as selected for the given fragment
     * class name. Home uses a reset, transparent bar, while category, cart and mine fit system
     * windows with their own color and keyboard handling. Any other name, including the empty
     * string, gets the home styling, and the center item is deselected in every branch.
     */
    private void updateBottomBarStatus(String fragmentName) {
        if (fragmentName.equals(HomeFragment.class.getName())) {

            ImmersionBar.with(this)
                    .reset()
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true, 0.2f)
                    .init();

            bottom_home.setStatus(true);
            bottom_cart.setStatus(false);
            bottom_category.setStatus(false);
            bottom_nav_center.setStatus(false);
            bottom_mine.setStatus(false);

        } else if (fragmentName.equals(CategoryFragment.class.getName())) {

            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.bottom_nav_bar)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
            bottom_category.setStatus(true);
            bottom_home.setStatus(false);
            bottom_cart.setStatus(false);
            bottom_nav_center.setStatus(false);
            bottom_mine.setStatus(false);

        } else if (fragmentName.equals(CartFragment.class.getName())) {

            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();

            bottom_cart.setStatus(true);
            bottom_category.setStatus(false);
            bottom_home.setStatus(false);
            bottom_nav_center.setStatus(false);
            bottom_mine.setStatus(false);

        } else if (fragmentName.equals(MineFragment.class.getName())) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.bg_statusbar)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
            bottom_mine.setStatus(true);

            bottom_category.setStatus(false);
            bottom_home.setStatus(false);
            bottom_cart.setStatus(false);
            bottom_nav_center.setStatus(false);

        } else {

            ImmersionBar.with(this)
                    .reset()
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
            bottom_home.setStatus(true);
            bottom_cart.setStatus(false);
            bottom_category.setStatus(false);
            bottom_nav_center.setStatus(false);
            bottom_mine.setStatus(false);

        }
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Reads the two extras written by startWithFragment; a missing key leaves the field null,
        // which TextUtils.isEmpty treats as empty.
        targetFragment = bundle.getString("toFragment");
        fromActivity = bundle.getString("fromOtherActivity");
    }

    /**
     * Opens this screen on a given fragment; the caller's class name goes in fromOtherActivity,
     * which also suppresses the update check in initData.
     */
    public static void startWithFragment(@NonNull BaseActivity activity, String toFragment) {
        Bundle bundle = new Bundle();
        bundle.putString("toFragment", toFragment);
        bundle.putString("fromOtherActivity", activity.getClass().getName());
        activity.openActivity(bundle, MainActivity.class);
    }

    public void checkAppVersion() {

        // Requests the version endpoint (type=1) through AllenVersionChecker and builds the dialog
        // data in the success callback; failures are only logged. executeMission starts the
        // request with this activity, and onDestroy cancels any pending missions.
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(AppSettings.getServerUrl() +
                        "/xt-server/common/appVersion/getAppVersion?type=1")
                .request(new RequestVersionListener() {
                    @Override
                    public void onRequestVersionFailure(String message) {
                        LogUtil.d("MainActivity", "onRequestVersionFailure:" + message);
                    }

                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String response) {

                        JsonResult result = JSON.parseObject(response, JsonResult.class);

                        // A null parse result or a missing AppVersion payload returns null, so no
                        // dialog data is produced.
                        if (result == null) {
                            return null;
                        }

                        AppVersion version = (AppVersion) result.get(AppVersion.class);

                        if (version == null) {
                            return null;
                        }

                        String currentVersion = AppVersionUtils.getVersionName(getApplicationContext());
                        String remoteVersion = version.appVersion;
                        LogUtil.d("checkAppVersion", "当前版本=" + currentVersion + ",服务器版本=" + remoteVersion);
                        // An upgrade value of "1" installs a force-update listener whose callback
                        // finishes every activity in ActivityStack.
                        if ("1".equals(version.upgrade)) {

                            downloadBuilder
                                    .setForceUpdateListener(new ForceUpdateListener() {
                                        @Override
                                        public void onShouldForceUpdate() {
                                            ActivityStack.getInstance().finishAll();
                                        }
                                    });
                        }

                        // Dots become underscores, so version 2.3.1 yields kuaima_release_v2_3_1.
                        String apkName = "kuaima_release_v" + version.appVersion.replace(".", "_");
                        downloadBuilder.setApkName(apkName);
                        //需要升级时才返回弹窗数据
                        return AppVersion.compareVersion(currentVersion, remoteVersion) ?
                                buildUpdateData(version) : null;
                    }
                }).executeMission(this);


    }

    /**
     * Dialog content for a found update: a localized title, the download url and the version's
     * content text.
     */
    private UIData buildUpdateData(AppVersion version) {
        UIData uiData = UIData.create();
        uiData.setTitle(getResources().getString(R.string.update_notice));
        uiData.setDownloadUrl(version.url);
        uiData.setContent(version.getContent());
        return uiData;
    }

    /**
     * 加载底部导航栏数据
     */
    private void loadNavigation() {
        // On success the list is applied to the bar and bar index 2 is selected; a null or empty
        // list leaves the bar untouched. On failure the server message is shown as a toast.
        HomeRepository.Companion.getInstance().getNavigations(this, new ResultCallback<List<Navigation>>() {
            @Override
            public void success(List<Navigation> navigations) {
                if (navigations == null || navigations.isEmpty()) {
                    return;
                }

                applyNavigation(navigations);
                // onResume moves the bar back to lastPosition whenever it finds index 2 selected.
                mBottomBarLayout.setCurrentItem(2);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                ToastUtils.showToast(MainActivity.this, msg);
            }
        });
    }

    /**
     * Fetches the member record and clears memberInfoLoaded until either callback runs, so
     * initData and onResume start at most one request at a time. An enabled member gets push alias
     * and tag bindings, an unread-message flag and event, and is cached together with the
     * hide-price flag. A disabled member has the cached token deleted and sees a toast.
     */
    private void loadMemberInfo() {

        memberInfoLoaded = false;

        MemberRepository
                .Companion
                .getInstance()
                .fetchMemberIndex(true, this, new ResultCallback<MemberIndex>() {

                    // Registers the Base64-decoded username with TagAliasHelper, then, if a city
                    // is cached under LOCATED_CITY, a one-element tag set holding the city's name.
                    // Each action takes a fresh value from the shared TagAliasHelper.sequence
                    // counter.
                    private void bindPushAlias(MemberIndex member) {
                        TagAliasHelper.TagAliasBean message = new TagAliasHelper.TagAliasBean(2, Base64Utils.decodeBase64(member.username), true);
                        TagAliasHelper.getInstance().handleAction(getApplicationContext(), TagAliasHelper.sequence++, message);
                        City city = CacheUtil.get("LOCATED_CITY");
                        if (city != null) {
                            Set<String> tagFilter = new HashSet<>();
                            tagFilter.add(city.name);
                            TagAliasHelper.TagAliasBean tagMessage = new TagAliasHelper.TagAliasBean(1, tagFilter);
                            TagAliasHelper.getInstance().handleAction(
                                    getApplicationContext(),
                                    TagAliasHelper.sequence++,
                                    tagMessage
                            );
                        }
                    }

                    @Override
                    public void success(MemberIndex member) {

                        // Reset before the null check, so a null body still allows the next fetch.
                        memberInfoLoaded = true;

                        if (member == null) {
                            return;
                        }

                        if (member.isEnabled) {
                            bindPushAlias(member);

                            if (member.unreadMessageCount > 0) {
                                CacheUtil.put("has_unread_message", Boolean.TRUE);
                                EventBus.getDefault().post(new EventCenter<>(EventBusConst.NEW_MESSAGE));
                            }

                            CacheUtil.put(HawkConst.MEMBER_TABLE, member);

                            // Prices are hidden only when the member is not yet verified and the
                            // app setting isAfterVerifyShowPrice is on.
                            CacheUtil.put("HIDE_PRICE_IF_UNREVIEWED",
                                    (!member.hasVerifySuccess && AppSettings.isAfterVerifyShowPrice()));
                        } else {
                            CacheUtil.delete("token");

                            ToastUtils.showToast(activity, getString(R.string.account_disabled));
                        }

                    }

                    @Override
                    public void fail(Integer code, String msg) {
                        // A failure also re-enables fetching, so the next onResume retries.
                        memberInfoLoaded = true;
                        LogUtil.d("MainActivity", "getUser():" + code + msg);
                    }
                });
    }

    /**
     * Fetches reminders and hands them to showAccountRemindDialog; failures are ignored.
     */
    public void loadAccountReminds() {
        MemberRepository
                .Companion
                .getInstance()
                .fetchAccountRemind(this, new ResultCallback<List<AccountRemind>>() {
                    @Override
                    public void success(List<AccountRemind> remindList) {

                        showAccountRemindDialog(remindList);

                    }

                    @Override
                    public void fail(Integer code, String msg) {

                    }
                });
    }

    /**
     * 用于接收极光推送消息。
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.torlador.kuaima.feature.jpush.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String message = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + message + "\n");
                    if (!TextUtils.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    showMessageDialog(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered after the base setup and unregistered in onDestroy; the
        // notification intent is checked once per creation and not in onNewIntent.
        super.onCreate(savedInstanceState);
        registerMessageReceiver();  // used for receive msg
        handleNotificationIntent();
    }

    /**
     * 用户点击通知栏消息打开应用时，向服务器上报通知的点击事件。
     */
    private void handleNotificationIntent() {
        {
            LogUtil.i("MainActivity", "用户点击打开了通知");

            // The payload comes from the intent's data URI string and falls back to the
            // JMessageExtra extra when that is empty.
            String messageContent = null;

            if (getIntent().getData() != null) {
                messageContent = getIntent().getData().toString();
            }

            if (TextUtils.isEmpty(messageContent) && getIntent().getExtras()!=null) {
                 messageContent = getIntent().getExtras().getString("JMessageExtra");
            }

            LogUtil.w("MainActivity", "msg content is " + messageContent);

            // Without a payload, nothing is reported.
            if (TextUtils.isEmpty(messageContent)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(messageContent);
                // Reports the click with the payload's msg_id and rom_type, the latter narrowed to
                // a byte; missing fields give an empty id and 0.
                JPushInterface.reportNotificationOpened(MainActivity.this, jsonObject.optString("msg_id"), (byte) jsonObject.optInt("rom_type"));
            } catch (JSONException e) {
                // Malformed JSON is only logged.
                LogUtil.w("MainActivity", "parse notification error");
            }
        }
    }

    @Override
    protected void onDestroy() {

        // The hidden web view is torn down before super.onDestroy: it blanks the page, detaches
        // from its parent, stops loading, disables JavaScript, clears history, and is destroyed
        // before the field is set to null.
        if (webView_1px != null) {

            webView_1px.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewParent view = webView_1px.getParent();

            if (view != null) {
                ((ViewGroup) view).removeView(webView_1px);
            }
            webView_1px.stopLoading();
            webView_1px.getSettings().setJavaScriptEnabled(false);
            webView_1px.clearHistory();
            webView_1px.removeAllViews();
            webView_1px.destroy();
            webView_1px = null;
        }

        super.onDestroy();

        // After teardown, the unread flag is cleared for logged-in users, pending version requests
        // are cancelled and the push receiver is unregistered.
        if (MyApplication.isLoggedIn()) {
            CacheUtil.delete("has_unread_message");
        }

        AllenVersionChecker.getInstance().cancelAllMission();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within 2000 ms to leave: the first press shows a toast and
        // records the time, and a second press inside the window ends the process with
        // System.exit. For example, presses at 10000 and 11500 ms exit, while presses at 10000 and
        // 12500 ms show the toast again. Back is always consumed; other keys return false without
        // reaching the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showToast(getResources().getString(R.string.app_quit));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    System.exit(0);
                }
                return true;
        }

        return false;

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity is reused, the new extras replace targetFragment and fromActivity, and
        // the whole initData sequence runs again, including the web view load, the navigation
        // fetch and the fragment list setup. Intents without extras are only logged.
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            targetFragment = bundle.getString("toFragment");
            fromActivity = bundle.getString("fromOtherActivity");
            initData(bundle);
        }
        LogUtil.d("MainActivity", " onNewIntent " + intent);
    }

    @Override
    protected void onPause() {
        // isResumed is static, so it reflects whichever instance paused or resumed last.
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {

        // Refreshes member info when no fetch is in flight, moves the bar from the center item
        // back to lastPosition, and resolves a pending login. If the user returns still logged
        // out, the fragment for the last accepted tap is shown again; if login succeeded, the cart
        // fragment at list index 2 is shown.
        isResumed = true;

        super.onResume();

        if (MyApplication.isLoggedIn() && memberInfoLoaded) {
            loadMemberInfo();
        }

        if (mBottomBarLayout.getCurrentItem() == 2) {
            mBottomBarLayout.setCurrentItem(lastPosition);
        }

        if (pendingLogin) {
            pendingLogin = false;
            //处理状态栏颜色
            if (!MyApplication.isLoggedIn()) {
                // Same mapping as the tap handler: position 4 becomes index 3, while 0 and 1 stay
                // the same.
                int position = selectedPosition > 2 ? selectedPosition - 1 : selectedPosition;
                currentFragment = fragments.get(position);
            } else {
                currentFragment = fragments.get(2);
            }

            switchFragment(currentFragment.getClass().getName());
        }
    }

    /**
     * Returns the first visible fragment in the manager's order, or null when none is visible.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();

        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    //显示Fragment，并更新底部bar状态
    public void switchFragment(String fragmentName) {
        showFragment(fragmentName);
        updateBottomBarStatus(fragmentName);
    }

    public void registerMessageReceiver() {
        // Creates a new receiver on each call and stores it in messageReceiver, the instance that
        // onDestroy unregisters; only broadcasts sent through LocalBroadcastManager with the
        // custom action reach it.
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.torlador.kuaima.feature.jpush.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    /**
     * Each call appends four entries in the order Home, Category, Cart, Mine, leaving out the
     * center slot.
     */
    private void initFragments() {
        HomeFragment homeFragment = new HomeFragment();
        fragments.add(homeFragment);

        CategoryFragment categoryFragment = new CategoryFragment();
        fragments.add(categoryFragment);

        CartFragment cartFragment = new CartFragment();
        fragments.add(cartFragment);

        MineFragment mineFragment = new MineFragment();
        fragments.add(mineFragment);
    }

    /**
     * Shows the fragment tagged with the given class name and hides all others in one transaction.
     * A missing fragment is created by reflection, which needs a public no-argument constructor,
     * and is added to the container under that tag. It is not yet in getFragments during the loop
     * below and becomes visible because added fragments are shown by default. If creation fails,
     * the error is printed and the loop still hides every existing fragment.
     */
    protected void showFragment(String fragmentName) {
        Fragment toFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (toFragment == null) {
            try {
                final Fragment fragment = (Fragment) Class.forName(fragmentName).newInstance();
                final int viewId = R.id.fragment_container;
                transaction.add(viewId, fragment, fragmentName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (fragment.getTag().equals(fragmentName)) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }

        // commitAllowingStateLoss lets this run after the state has been saved, at the cost of the
        // change being lost if the activity is recreated from that saved state.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Returning true opts this screen into the base class's EventBus handling, which feeds
     * handleEvent.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

}
