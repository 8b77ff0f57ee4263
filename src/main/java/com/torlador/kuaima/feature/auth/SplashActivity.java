/*
 * Runs the launch screen. It holds startup behind a privacy agreement, then starts the
 * verification, push, crash-reporting and X5 web SDKs, asks for storage permission and begins a
 * timed routing flow. startAppFlow starts a 2-second guide timer on first launch, otherwise
 * requests a splash ad, and on every path starts a 2-second home timer; the shared adShown flag
 * decides which of these actually navigates. A shown ad runs a 5-second countdown whose end, or a
 * skip tap, routes onward, while tapping the ad opens its link instead. A city-switch event reruns
 * the flow or falls back to pre-login.
 */
package com.torlador.kuaima.feature.auth;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.CrashReport.UserStrategy;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.constant.HawkConst;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AdsPicture;
import com.torlador.kuaima.bean.ArticleBean;
import com.torlador.kuaima.bean.SettingBean;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.DisplayH5PageActivity;
import com.torlador.kuaima.widget.TimeTextView;

import api.member.CommonRepository;
import api.member.UserCenterRepository;

import app.core.AppSettings;
import app.core.DeepLinkRouter;

import app.util2.ActivityStack;
import app.util2.AppVersionUtils;
import com.dravador.util.AntiShakeUtil;
import com.dravador.util.LogUtil;

import callback.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import cache.CacheUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_adv)
    ImageView ivAdv;

    @BindView(R.id.tv_adv_pass)
    TimeTextView tvAdvPass;
    @BindView(R.id.fl_privacy_policy)
    FrameLayout fl_privacy_policy;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_default_adv)
    RelativeLayout rlDefaultAdv;

    /**
     * First ad of the latest successful ad load. It stays null until loadSplashAd gets at least
     * one ad, and iv_adv clicks read its url and title.
     */
    private AdsPicture splashAd;
    /**
     * Set to true once an ad is displayed or the guide's timer starts. The 2-second home timer in
     * startAppFlow checks it so it does not navigate over either one.
     */
    private boolean adShown = false;

    // Required permission list for startup flow
    String[] STORAGE_PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * SDKs start here, after the agreement has been accepted, because both initData and tv_enter
     * reach this method only with acceptance stored. Request code 200 leads to
     * onRequestPermissionsResult, which starts the flow whatever the user chose; if the permission
     * is already granted, the flow starts at once.
     */
    private void checkPermissionAndStart() {
        initSdks();
        // Hides the privacy overlay that initData shows while the agreement is not accepted.
        fl_privacy_policy.setVisibility(View.GONE);
        // Only check for required permissions (Storage)
        boolean hasAllPermissions = ContextCompat.checkSelfPermission(this, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED;

        if (!hasAllPermissions) {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 200);
        } else {
            startAppFlow();
        }
    }

    /**
     * Only a logged-out user with index login enabled sees PreLoginActivity; a logged-in user goes
     * to MainActivity whatever the setting. Callers finish this activity afterwards.
     */
    private void goToNextScreen(){
        // Not logged in and index login enabled: show the pre-login screen
        if (!MyApplication.isLoggedIn() && AppSettings.isIndexLogin()) {
            openActivity(null, PreLoginActivity.class);
        } else {
            openActivity(null, MainActivity.class);
        }
    }

    private void initCrashReport() {
        String processName = AppVersionUtils.getProcessName(Process.myPid());
        UserStrategy strategy = new UserStrategy(getApplicationContext());
        // Uploads are enabled only when the process name equals the package name. A null process
        // name counts as that process too.
        boolean b = processName == null || processName.equals(getPackageName());
        strategy.setUploadProcess(b);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // Every crash report gets the X5 web view's extra crash message under the key
                // x5crashInfo.
                String x5CrashInfo = WebView.getCrashExtraMessage(SplashActivity.this.getApplicationContext());
                map.put("x5crashInfo", x5CrashInfo);
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    // Sends a fixed UTF-8 payload as extra crash data; if encoding throws, null is
                    // returned and no extra data goes with the report.
                    return "Extra data.".getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    return null;
                }
            }
        });
        // Debug mode follows the app's debug flag, and the strategy built above carries the
        // upload-process and callback settings into the reporter.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID",  AppVersionUtils.isDebug(getApplicationContext()), strategy);
        // Tags reports with the stored user name and the current city so crashes can be grouped
        // per user and location.
        CrashReport.setUserId(AppSettings.getUserName());
        CrashReport.putUserData(this, "currentCity", AppSettings.getCityName());
        CrashReport.setIsDevelopmentDevice(this, false);
    }

    private void initJPush() {
        JPushInterface.setDebugMode(AppVersionUtils.isDebug(this));
        JPushInterface.init(this);
    }

    private void initJVerification() {
        JVerificationInterface.setDebugMode(AppVersionUtils.isDebug(this));
        // Captured so the init log line can report how many milliseconds initialization took.
        final long startTime = System.currentTimeMillis();
        JVerificationInterface.init(this, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                LogUtil.i("SplashActivity", "[JVerification init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - startTime));
                // Pre-login is attempted after init whatever the result code; preLoginVerify
                // checks on its own whether verification is usable.
                preLoginVerify();
            }
        });
    }

    /**
     * Verification init comes first, and its callback later triggers preLoginVerify
     * asynchronously; the other three run synchronously in this order.
     */
    private void initSdks() {
        initJVerification();
        initJPush();
        initCrashReport();
        initX5();
    }

    private void initX5() {
        HashMap<String, Object> map = new HashMap<>();
        // Loader options go to the SDK as a map before the environment is initialized at the end
        // of this method.
        map.put("use_private_classloader", true);
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // The listener only logs download progress, download end and install end; none of these
        // callbacks affects the launch flow.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtil.d("X5", "腾讯X5内核 下载结束 " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtil.d("X5", "腾讯X5内核 安装完成 " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtil.d("X5", "腾讯X5内核 下载进度:%" + i);
            }
        });
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean initFinished) {
                LogUtil.i("X5", "View是否初始化完成:" + initFinished);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // Initialized with the application context rather than the activity; the callback only
        // logs whether view init finished.
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);

    }

    /**
     * The Long is the timer tick and is unused. startAppFlow sets adShown before this timer starts,
     * so the home timer does not also navigate.
     */
    private void navigateToGuide(Long it) throws Throwable {
        adShown = true;
        // Finishing removes the splash from the back stack, so pressing back on the guide does not
        // return here.
        openActivity(null, GuideActivity.class);
        finish();
    }

    private void navigateToHomeIfNotShown(Long it) throws Throwable {
        // Fires with the home timer. It navigates only when neither the guide nor an ad has
        // claimed the screen, so an ad load that failed or returned no ads moves the user on after
        // 2 seconds.
        if (!adShown) {
            goToNextScreen();
            finish();
        }
    }

    private void startAppFlow() {
        loadSettings();
        loadCaptchaSetting();
        CacheUtil.put("KEY_SHOW_BAG_AD", false);
        // first_in defaults to true, so a device with no stored value takes the guide path; this
        // method does not change the stored value.
        if (CacheUtil.getOrDefault("first_in", true)) {
            // Set before either timer is subscribed, so the home timer below, which also fires
            // after 2 seconds, does nothing on this path.
            adShown = true;
            // The timer waits on the io scheduler, delivers on the main thread for navigation, and
            // RxLife binds the subscription to this activity's lifecycle.
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(SplashActivity.this))
                    .subscribe(it -> navigateToGuide(it));
        }
        else {
            // adShown stays false unless this asynchronous load succeeds with at least one ad
            // before the home timer fires.
            loadSplashAd();
        }
        // Started on both paths; on the first-launch path it has no effect because adShown is
        // already true.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(SplashActivity.this))
                .subscribe(it -> navigateToHomeIfNotShown(it));
    }

    private void loadCaptchaSetting() {
        UserCenterRepository.Companion.getInstance().isLoggedIn(this, new ResultCallback<Boolean>() {
            @Override
            public void success(@Nullable Boolean isOpen) {
                // A null result is stored as false, so this cache key always holds a boolean.
                CacheUtil.put(HawkConst.IS_OPEN_CAPTCHA, isOpen != null ? isOpen : false);
            }
            
            @Override
            public void fail(@Nullable Integer errCode, @Nullable String errMsg) {
            }
        });
    }

    private void preLoginVerify() {
        // Returns without calling preLogin when the device cannot use verification.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            return;
        }
        // 5000 is the pre-login timeout in milliseconds; the result is only logged, on the UI
        // thread.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("SplashActivity", "preLogin: " + content);
                    }
                });
            }
        });
    }

    private void loadSplashAd() {
        CommonRepository.Companion.getInstance().loadAdsPictures(1101L, this, new ResultCallback<List<AdsPicture>>() {
            @Override
            public void success(List<AdsPicture> ads) {
                // A null or empty list leaves the screen to the home timer.
                if (ads == null || ads.size() == 0) {
                    adShown = false;
                    return;
                }

                // Marks the screen as taken before showing the ad, so the home timer does not
                // navigate over it.
                adShown = true;
                Glide.with(activity).load(ads.get(0).path).into(ivAdv);
                // 5000 ms countdown; its ticks redraw the skip label and its end routes onward,
                // both set up in initViews.
                tvAdvPass.startCountdown(5000);
                rlDefaultAdv.setVisibility(View.VISIBLE);
                splashAd = ads.get(0);
            }

            @Override
            public void fail(Integer errCode, String errMsg) {
                adShown = false;
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turns on event delivery so handleEvent receives the city-switch event.
        return true;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Until the agreement is accepted, only the privacy overlay is shown and no SDK,
        // permission or timer starts.
        if (!CacheUtil.getOrDefault("AGREED_TO_PRIVACY_AGREEMENT", false)) {
            fl_privacy_policy.setVisibility(View.VISIBLE);
            // Lets the agreement text scroll inside its fixed-height area.
            tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            checkPermissionAndStart();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 沉浸式
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected boolean shouldCheckClipboard() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvAdvPass.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
            @Override
            public void onTime(TimeTextView countdownTextView, int left, String h, String m, String s) {
                // Rebuilds the label on each tick: the skip text in white, followed by the
                // remaining seconds s in an accent color.
                SplashActivity.this.tvAdvPass.setText(Html.fromHtml(
                        "<font color='#ffffff'>" + getString(R.string.adv_pass) + " </font>" +
                                "<font color='#e98d66'>" + s + "</font>"));

            }
        });
        tvAdvPass.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
            @Override
            public void onCountdownEnd(TimeTextView countdownTextView) {
                // Returns early when AntiShakeUtil.isInvalidClick reports this view within its
                // 1000 ms window, so a repeated end event does not route again.
                if (AntiShakeUtil.isInvalidClick(countdownTextView, 1000)) {
                    return;
                }
                goToNextScreen();
                finish();
            }
        });
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        // With a stored located city, a city switch restarts the launch flow; without one, it
        // sends the user to pre-login and closes the splash.
        if (eventCenter.getEventCode() == EventBusConst.SWITCH_CITY) {
            if (CacheUtil.get("LOCATED_CITY") != null) {
                startAppFlow();
            } else {
                openActivity(null, PreLoginActivity.class);
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash2;
    }

    public void loadSettings() {
        CommonRepository.Companion.getInstance().loadSettings(this, new ResultCallback<SettingBean>() {
            @Override
            public void success(SettingBean settingBean) {
                if (settingBean != null) {
                    // Caches the whole settings object and uses its Android key as the map API
                    // key; a null result changes neither.
                    CacheUtil.put("setting_table", settingBean);
                    AppSettings.setMapApiKey(settingBean.androidKey);
                }
            }

            @Override
            public void fail(Integer errCode, String errMsg) {
                // On failure the map key is cleared to null before the error is logged.
                AppSettings.setMapApiKey(null);
                LogUtil.i("SplashActivity", "getSetting:" + errMsg + "(" + errCode + ")");
            }
        });
    }


    @OnClick({R.id.iv_adv, R.id.tv_adv_pass, R.id.tv_enter, R.id.tv_privacy_policy, R.id.tr_service_agreement,R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_adv:
                // The link opens only for a non-empty url. The countdown is cancelled first so its
                // end listener cannot route over the opened link.
                if (!TextUtils.isEmpty(splashAd.url)) {
                    tvAdvPass.cancelCountdown();
                    // 跳转界面
                    DeepLinkRouter.openLink(activity, splashAd.url, splashAd.title, -1);
                    finish();
                }
                break;
            case R.id.tv_adv_pass:
                // Cancelling before routing stops the countdown end listener from routing a second
                // time.
                tvAdvPass.cancelCountdown();
                if (AntiShakeUtil.isInvalidClick(view, 1000)) {
                    return;
                }
                goToNextScreen();
                finish();
                break;
            case R.id.tv_enter:
                // Acceptance is stored before starting, so later launches skip the overlay.
                CacheUtil.put("AGREED_TO_PRIVACY_AGREEMENT", true);
                checkPermissionAndStart();
                break;
            case R.id.tv_privacy_policy:
                DisplayH5PageActivity.Companion.start(activity,getString(R.string.com_privacy_policy),ArticleBean.PRIVACY_POLICY);
                break;
            case R.id.tr_service_agreement:
                DisplayH5PageActivity.Companion.start(activity,getString(R.string.com_service_agreement),ArticleBean.SERVICE_AGREEMENT);
                break;

            case R.id. tv_cancel:
                // Declining closes every activity in the stack, which leaves the app.
                ActivityStack.getInstance().finishAll();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A toast appears only when the platform reports that a rationale should be shown;
        // grantResults are not read.
        boolean shouldProvideRationale = shouldShowRequestPermissionRationale(STORAGE_PERMISSIONS[0]);

        if (shouldProvideRationale) {
            showToast("存储权限申请被拒绝");
        }

        // proceed with flow regardless
        startAppFlow();
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }
}
