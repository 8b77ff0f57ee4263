/*
 * Settings screen that shows the installed version and the cache size, and sends each settings-row
 * tap through one onClick switch to a screen, a dialog or an action. The clear-cache dialog
 * deletes the caches and then reads the size again for its label. The logout dialog removes the
 * stored token entries if the user is logged in, finishes the activities held by ActivityStack and
 * opens MainActivity. Checking for an upgrade fetches the server version and compares it with the
 * installed one. It then shows either an update dialog, forced or optional depending on the
 * upgrade flag, or a "latest version" dialog, which is also shown when the request fails.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.AppVersion;
import com.torlador.kuaima.bean.ArticleBean;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;

import callback.ResultCallback;

import api.member.CommonRepository;

import app.core.AppSettings;

import app.dialog.TipsDialogBuilder;

import app.util2.ActivityStack;
import util.CacheDataManager;
import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import app.util2.AppVersionUtils;
import app.util2.StringUtils;

import cache.CacheUtil;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_checkupgrade_tips)
    TextView tv_checkupgrade_tips;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_common_problem)
    RelativeLayout rlCommonProblem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Cancel-and-confirm dialog; only confirm clears the cache, after which the size label is
     * refreshed.
     */
    private void showClearCacheDialog() {
        TipsDialogBuilder builder = new TipsDialogBuilder(activity);
        builder.build()
                .setMessage(getString(R.string.confirm_to_clear_cache))
                .setMessageTextSize(14)
                .setNegativeButtonTextSize(16)
                .setPositiveButtonTextSize(16)
                .setContentHeight(DensityUtils.dp2px(activity, 77.0f))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setNegativeButtonColor(getResources().getColor(R.color.text_dark_5))
                .setPositiveButtonColor(getResources().getColor(R.color.main_color))
                .setPositiveButton(getString(R.string.confirm), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        CacheDataManager.clearAllCache(SettingActivity.this);
                        // The size lookup is guarded: if it throws, the label keeps its old text
                        // and the stack trace is printed.
                        try {
                            tvCache.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    /**
     * The built dialog is kept in a variable so it can be shown only when the activity is not
     * finishing.
     */
    private void showLogoutDialog() {
        TipsDialogBuilder builder = new TipsDialogBuilder(activity).build()
                .setMessage(getString(R.string.is_logout_or_or_not))
                .setMessageTextSize(14)
                .setNegativeButtonTextSize(16)
                .setPositiveButtonTextSize(16)
                .setContentHeight(DensityUtils.dp2px(activity, 77.0f))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setNegativeButtonColor(getResources().getColor(R.color.text_dark_5))
                .setPositiveButtonColor(getResources().getColor(R.color.main_color))
                .setPositiveButton(getString(R.string.logoout), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        // The three cached entries are deleted only for a logged-in user; the
                        // restart of the main screen below happens either way.
                        if (MyApplication.isLoggedIn()) {
                            CacheUtil.delete("token");
                            CacheUtil.delete("token_model");
                            CacheUtil.delete("has_unread_message");
                        }
                        // The tracked activities are finished before MainActivity is started, so
                        // the new main screen is not opened on top of the screens that led here.
                        ActivityStack.getInstance().finishAll();
                        openActivity(null, MainActivity.class);
                    }
                });
        // Avoids showing a dialog window for an activity that is already closing, which Android
        // rejects.
        if (!isFinishing()) builder.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.settings));
        // Both labels show the same installed version name, each after its own prefix.
        tvVersion.setText(getString(R.string.version_colon) + AppVersionUtils.getVersionName(this));
        tv_checkupgrade_tips.setText(getString(R.string.checkupgrade_tips) + AppVersionUtils.getVersionName(this));
        try {
            // Same guarded size lookup as after clearing; an exception leaves the label unset.
            tvCache.setText(CacheDataManager.getTotalCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({
            R.id.rl_account_security_setting,
            R.id.rl_cache,
            R.id.rl_check_upgrade,
            R.id.btn_logout,
            R.id.rl_about_us,
            R.id.rl_common_problem,
            R.id.rl_feedback,
            R.id.rl_secret})
    public void onClick(View view) {
        // Dispatches on the tapped view's id; an id must be listed in the @OnClick array above to
        // reach this switch.
        switch (view.getId()) {
            case R.id.rl_account_security_setting:
                openActivity(null, AccountSecurityActivity.class);
                break;
            case R.id.rl_check_upgrade:
                checkUpdate();
                break;
            case R.id.rl_cache:
                showClearCacheDialog();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.rl_about_us:
                // About-us content is opened through DisplayH5PageActivity using the ABOUT_MINE
                // article constant.
                DisplayH5PageActivity.Companion.start(activity,getString(R.string.about_us), ArticleBean.ABOUT_MINE);
                break;
            case R.id.rl_common_problem:
                // The FAQ opens as a web page at the configured web base URL plus the "/#/FAQ"
                // hash route, with an empty title.
                JumpWebViewActivity.start(activity, "", AppSettings.getWebUrl()+"/#/FAQ", false, 0);
                break;
            case R.id.rl_feedback:
                openActivity(null, FeedBackActivity.class);
                break;
            case R.id.rl_secret:
                openActivity(null, PrivacyPolicyActivity.class);
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        // The super call comes first so this white status bar with dark icons is applied last.
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    public void checkUpdate() {
        // The transparent loading view covers the screen until either callback calls showContent.
        tipLayout.showTransparentLoading();
        CommonRepository.Companion.getInstance().loadAppVersion(1, this, new ResultCallback<AppVersion>() {
            @Override
            public void success(AppVersion data) {
                tipLayout.showContent();
                String currentVersion = AppVersionUtils.getVersionName(getApplicationContext());
                String serverVersion = data.appVersion;
                LogUtil.d("checkAppVersion", "当前版本=" + currentVersion + ",服务器版本=" + serverVersion);
                // A true result leads to the update dialog; any other result is treated as already
                // up to date.
                if (AppVersion.compareVersion(currentVersion, serverVersion)) {
                    showUpdateDialog(data);
                } else {
                    showLatestVersionDialog();
                }
            }

            @Override
            public void fail(Integer errorCode, String message) {
                tipLayout.showContent();
                // A failed request gives the same "latest version" dialog as an up-to-date result,
                // and the error message is not shown.
                showLatestVersionDialog();
            }
        });

    }

    public void showLatestVersionDialog() {
        TipsDialogBuilder builder = new TipsDialogBuilder(activity);
        builder.build()
                .setMessage(getString(R.string.latest_version_now))
                .setMessageTextSize(14)
                .setContentHeight(DensityUtils.dp2px(activity, 77.0f))
                .setMiddleButtonColor(getResources().getColor(R.color.main_color))
                .setMiddleButton(getString(R.string.OK), null).show();
    }

    public void showUpdateDialog(final AppVersion version) {
        String content;
        // When the server sends no content text, the message falls back to the new-version label
        // followed by the version number.
        if (TextUtils.isEmpty(version.content))
            content = getString(R.string.new_version) + version.appVersion;
        else content = version.content;

        // Only the exact string "1" gives the forced dialog, which has no cancel button and cannot
        // be dismissed by back or by an outside touch; any other value, null included, gives the
        // optional dialog with a cancel button.
        if ("1".equals(version.upgrade)) {
            TipsDialogBuilder builder = new TipsDialogBuilder(this);
            builder.build()
                    .setTitle(getString(R.string.check_for_updates))
                    .setMessage(content)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setContentHeight(DensityUtils.dp2px(activity, 76.0f))
                    .setPositiveButton(getString(R.string.download_update), new TipsDialogBuilder.PositiveListener() {
                        @Override
                        public void onPositive(View v) {
                            // An empty download URL shows a toast and returns instead of trying to
                            // open a link.
                            if (StringUtils.isEmpty(version.url)) {
                                showToast(getString(R.string.update_url_empty));
                                return;
                            }
                            AppVersionUtils.openUrl(activity, version.url);
                        }
                    }).show();
        } else {
            TipsDialogBuilder builder = new TipsDialogBuilder(this);
            builder.build()
                    .setTitle(getString(R.string.check_for_updates))
                    .setMessage(content)
                    .setContentHeight(DensityUtils.dp2px(activity, 76.0f))
                    .setNegativeButtonRed(getString(R.string.cancel), null, false)
                    .setPositiveButton(getString(R.string.download_update), new TipsDialogBuilder.PositiveListener() {
                        @Override
                        public void onPositive(View v) {
                            // Same empty-URL guard as in the forced dialog.
                            if (StringUtils.isEmpty(version.url)) {
                                showToast(getString(R.string.update_url_empty));
                                return;
                            }
                            AppVersionUtils.openUrl(activity, version.url);
                        }
                    }).show();
        }
    }

    @Override
    public void handleBundle(Bundle bundle) {
    }
}
