/*
 * Serves as the shared base for the app's screens. onCreate runs a fixed setup sequence: layout,
 * view binding, status bar, activity stack, optional event bus, intent extras, then the subclass
 * hooks initData and initViews. onDestroy undoes the binding, stack entry and event-bus
 * registration and closes any open goods dialog. On every resume it reads the clipboard, sends
 * text carrying both marker strings to the goods repository and shows the result in a centered
 * goods dialog. It also bundles navigation with fixed transition animations, toasts, dialogs, Rx
 * scheduling and input helpers.
 */
package com.torlador.kuaima;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;

import app.core.AppSettings;
import app.util2.ActivityStack;
import app.util2.AppStateUtils;
import util.ClipboardUtil;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;

import api.member.GoodsRepository;
import callback.ResultCallback;
import cache.CacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 是否需要检查剪切板
     *
     * @return true 检查，false 不检查
     */
    protected boolean shouldCheckClipboard() {
        return true;
    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value for the whole
     * life of the activity, or registration and unregistration will not pair up.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 是否启用沉浸式状态栏
     *
     * @return 默认 true
     */
    protected boolean isImmersionEnabled() {
        return true;
    }

    /*获取当前的context*/
    protected BaseActivity activity;

    /**
     * 对应的ButterKnife注销
     */

    private Unbinder unbinder;


    /**
     * A value of zero or less skips setContentView, leaving the subclass to set its own content.
     */
    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public void initViews() {

    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(com.dravador.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected void handleEvent(com.dravador.constant.EventCenter center) {

    }

    protected boolean checkNetwork() {
        // Shows the toast and returns false when no network is available, so callers can simply
        // bail out on false.
        boolean network = NetworkUtil.isNetworkAvailable(activity);
        if (!network) {
            showToast("无法连接网络,请检查WiFi或移动网络是否开启");
            return false;
        }
        return true;
    }

    /**
     * 保存当前已登录的账号
     *
     * @param phone
     */
    protected void saveLoggedAccount(String phone) {
        // An empty or null phone is ignored entirely, including the date update below.
        if (TextUtils.isEmpty(phone))
            return;

        // Keeps a list of distinct phone numbers in insertion order. Saving "A" when the list is
        // already [A] leaves the list untouched, but LOGGED_DATE is still refreshed.
        if (!CacheUtil.contains("LOGGED_ACCOUNT")) {
            List<String> loggedPhones = new ArrayList<>();
            loggedPhones.add(phone);
            CacheUtil.put("LOGGED_ACCOUNT", loggedPhones);
        } else {
            List<String> loggedPhones = CacheUtil.get("LOGGED_ACCOUNT");
            if (!loggedPhones.contains(phone)) {
                loggedPhones.add(phone);
                CacheUtil.put("LOGGED_ACCOUNT", loggedPhones);
            }
        }

        //记录最近的登录日期
        CacheUtil.put("LOGGED_DATE", System.currentTimeMillis());
    }

    /**
     * 处理传递过来的bundle数据，如果子类需要使用getIntent获得数据，则重写该方法
     *
     * @param bundle
     */
    public void handleBundle(android.os.Bundle bundle) {
    }

    public void setBackClickListener(View.OnClickListener listener) {
        try {
            // Prefers the ll_back view and falls back to toolbar_nav_icon. If neither exists, the
            // resulting NullPointerException is caught and only printed.
            android.view.View ll_back = (android.view.View) findView(com.dravador.R.id.ll_back);
            if (ll_back == null)
                ll_back = findViewById(com.dravador.R.id.toolbar_nav_icon);
            ll_back.setOnClickListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setTitleAndBack(String title) {
        try {
            android.widget.TextView toolbar_title = (android.widget.TextView) findView(com.dravador.R.id.tv_name);
            // The title is set only when a tv_name view exists. A missing back view still ends in
            // the catch below.
            if (toolbar_title != null)
                toolbar_title.setText(title);
            android.view.View ll_back = (android.view.View) findView(com.dravador.R.id.ll_back);
            if (ll_back == null)
                ll_back = findViewById(com.dravador.R.id.toolbar_nav_icon);

            ll_back.setOnClickListener((new android.view.View.OnClickListener() {
                public final void onClick(android.view.View v2) {
                    finish();
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showToast(final Object message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread so it can be called from any thread. Concatenating with
                // "" turns a null message into the text "null".
                ToastUtils.showToast(activity, "" + message);
            }
        });
    }


    //  消息弹窗
    protected void showMessageDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", null).create().show();
    }


    /**
     * Meant for compose(): upstream work subscribes on the IO scheduler and results are delivered
     * on the Android main thread.
     */
    public <T> rx.Observable.Transformer<T, T> applySchedulers() {
        return new rx.Observable.Transformer<T, T>() {
            @Override
            public rx.Observable<T> call(rx.Observable<T> observable) {
                return observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    public void openActivity(Bundle bundle, Class<?> targetActivity) {
        android.content.Intent intent = new android.content.Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Both this method and openActivityForResult use the activity_in/activity_out pair.
        // openActivityWithSlide uses the slide pair instead.
        overridePendingTransition(com.dravador.R.anim.activity_in, com.dravador.R.anim.activity_out);
    }


    public void openActivityWithSlide(Bundle bundle, Class<?> targetActivity) {
        android.content.Intent intent = new android.content.Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        //右滑动的动画效果
        overridePendingTransition(com.dravador.R.anim.slide_right_in_activity, com.dravador.R.anim.slide_left_out_activity);
    }

    public void openActivityForResult(Bundle bundle, int requestCode, Class<?> targetActivity) {
        android.content.Intent intent = new android.content.Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(com.dravador.R.anim.activity_in, com.dravador.R.anim.activity_out);
    }

    /**
     * Every finish from this class, including finishWithResultOk, finishWithResult and the home
     * button, ends with the hold/slide_right_out transition. finishDirectly bypasses it.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(com.dravador.R.anim.hold, com.dravador.R.anim.slide_right_out);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isImmersionEnabled()) {
            // Calls ImmersionBar directly rather than initImmersionBar, so a subclass's custom
            // status-bar settings are not reapplied here.
            ImmersionBar.with(this).init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // content that is already set.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // Assigned before handleBundle, initData and initViews so that subclass code and helpers
        // such as showToast and checkNetwork can use it.
        activity = this;
        unbinder = ButterKnife.bind(this);
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        ActivityStack.getInstance().addActivity(activity);

        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }

        // 处理传递过来的值
        android.os.Bundle bundle = getIntent().getExtras();
        // handleBundle runs only when the intent carries extras, and always before initData, so
        // data read from the bundle is ready for initialisation.
        if (bundle != null) {
            handleBundle(bundle);
        }
        LogUtil.d("BaseActivity", "base onGetBundle: " + bundle);

        initData(savedInstanceState);
        initViews();

        android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.content.res.Resources localResources = getResources();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needs the unbinder created in onCreate. Event-bus unregistration mirrors the
        // registration check in onCreate.
        unbinder.unbind();
        AppStateUtils.release(activity);
        ActivityStack.getInstance().removeActivity(activity);

        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }


        // Only the most recently created goods dialog is tracked, so only that one is dismissed
        // here.
        if (centerDialog != null && centerDialog.isShowing()) {
            centerDialog.dismiss();
        }
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     *
     * @param center 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.dravador.constant.EventCenter center) {
        // Null events are dropped before reaching the subclass hook. The subscriber method also
        // lets EventBus registration succeed for subclasses without their own handlers.
        if (center != null) {
            handleEvent(center);
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another app that copied a code triggers the
        // check again.
        checkClipboard();
    }

    /**
     * 检查剪切板，复制口令就显示商口弹框
     */
    private void checkClipboard() {
        if (!shouldCheckClipboard()) {
            return;
        }
        // Posted to the decor view's queue, so the read happens after onResume returns instead of
        // inside it.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String copyStr = ClipboardUtil.getClipboardText(activity);
                new StringBuilder().append("读取剪贴板内容：").append(copyStr);
                // Both markers must appear somewhere in the text, in any order. "XD-->abc--DX"
                // matches, while "XD-->abc" does not. The clipboard is cleared after the request
                // starts, so the same code is not fetched again on the next resume.
                if (!TextUtils.isEmpty(copyStr) && copyStr.contains("XD-->") && copyStr.contains("--DX")) {
                    fetchXianWords(copyStr);
                    ClipboardUtil.clearClipboard(activity);
                }
            }
        });

    }

    public void fetchXianWords(String address) {
        // The whole clipboard text is sent as is. Success opens the goods dialog, and failure is
        // only logged with no user feedback.
        GoodsRepository.Companion.getInstance().getXianWords(address, this, new ResultCallback<com.torlador.kuaima.bean.XianWordsModel>() {
            @Override
            public void success(com.torlador.kuaima.bean.XianWordsModel model) {
                showGoodsDialog(model);
            }

            @Override
            public void fail(Integer code, String msg) {
                LogUtil.e("TAG", "鲜口令获取错误" + msg);
            }
        });
    }

    com.dravador.dialog.BaseCenterDialog centerDialog;

    private void showGoodsDialog(final com.torlador.kuaima.bean.XianWordsModel word) {
        // A null model, which a successful response may still carry, shows nothing.
        if (word == null) {
            return;
        }
        centerDialog = new com.dravador.dialog.BaseCenterDialog(this, R.layout.layout_copy_goods);
        android.widget.TextView tv_nickname = (android.widget.TextView) centerDialog.getView(com.dravador.R.id.tv_nickname);
        android.widget.ImageView iv_photo = (android.widget.ImageView) centerDialog.getView(com.dravador.R.id.iv_photo);
        android.widget.TextView tv_name = (android.widget.TextView) centerDialog.getView(com.dravador.R.id.tv_name);
        android.widget.TextView tv_price = (android.widget.TextView) centerDialog.getView(com.dravador.R.id.tv_price);
        android.widget.TextView tv_desc = (android.widget.TextView) centerDialog.getView(com.dravador.R.id.tv_desc);
        android.widget.TextView tv_tip = (android.widget.TextView) centerDialog.getView(com.dravador.R.id.tv_tip);
        android.widget.TextView tv_login = (android.widget.TextView) centerDialog.getView(com.dravador.R.id.tv_login);
        // Normalises a null sharer name to an empty string before it is formatted into the
        // nickname template.
        if (TextUtils.isEmpty(word.shareman)) {
            word.shareman = "";
        }
        tv_nickname.setText(String.format(getString(com.dravador.R.string.txt_current_nickname), word.shareman));
        if (!TextUtils.isEmpty(word.imagePath)) {
            GlideUtil.loadPicture(word.imagePath, iv_photo);
        }

        if (!TextUtils.isEmpty(word.productName)) {
            tv_name.setText(word.productName);
        }
        // A non-null price shows the formatted price, such as 12.5 as "12.50", the spec suffix and
        // tv_login, and hides the tip. A null price hides both and shows the tip instead.
        if (word.price != null) {
            tv_login.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.GONE);
            tv_price.setText(StringUtils.formatTwoDecimals(word.price.doubleValue()));
            if (!TextUtils.isEmpty(word.specification)) {
                tv_desc.setText("/" + word.specification);
            }
        } else {
            tv_login.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
            tv_tip.setVisibility(View.VISIBLE);
            // For a logged-in user or a visitor who may see prices, the tip text changes only when
            // prices are hidden. Otherwise it keeps its layout text. Visitors without price access
            // get the no-login tip.
            if (MyApplication.isLoggedIn() || AppSettings.isVisitorShowPrice()) {
                if (AppSettings.isPriceHidden()) {
                    tv_tip.setText(R.string.txt_goods_price_hidden);
                }
            } else {
                tv_tip.setText(R.string.txt_no_login_tip);
            }
        }

        // Showing is skipped while the activity is finishing. The listeners below are attached
        // either way.
        if (!centerDialog.isShowing() && !isFinishing()) {
            centerDialog.show();
        }
        centerDialog.setOnClickListener(com.dravador.R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.dismiss();
            }
        });
        centerDialog.setOnClickListener(com.dravador.R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods detail for the shared SKU and closes the dialog afterwards.
                GoodsDetailActivity.startWithSku(activity, word.productId, word.skuId, word.exclMemberId, word.shareDate, false);
                centerDialog.dismiss();
            }
        });
        centerDialog.getWindow().setGravity(Gravity.CENTER);
    }

    public void finishWithAnim() {
        // Uses super.finish through finishDirectly, so only the slide-left exit animation applies,
        // not the one in the overridden finish.
        finishDirectly();
        overridePendingTransition(0, com.dravador.R.anim.slide_left_out_activity);
    }

    public void finishWithResultOk() {
        setResult(RESULT_OK);
        finish();
    }

    public void finishWithResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    public void finishDirectly() {
        super.finish();
    }

    protected <T extends View> T findView(int resId) {
        // The cast is unchecked: requesting the wrong view type fails with a ClassCastException at
        // the caller's assignment, not here.
        return (T) this.findViewById(resId);
    }

    /**
     * 隐藏键盘
     *
     * @param view v
     */
    protected void hideKeyboard(android.view.View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard for whatever window the given view belongs to.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 切换文本框为明文/密文
     *
     * @param et_input  输入框
     * @param iv_toggle 切换按钮
     */
    protected void togglePasswordVisibility(@NonNull EditText et_input, @NonNull ImageView iv_toggle) {

        // A missing tag counts as visible, so the first call switches to plain text. For example,
        // tag null shows plain text, the eye_on icon and stores false. The next call then masks
        // the text, shows eye_close and stores true.
        boolean visible = iv_toggle.getTag() == null || (boolean) iv_toggle.getTag();
        iv_toggle.setImageResource(visible ? com.dravador.R.drawable.ic_eye_on : com.dravador.R.drawable.ic_eye_close);
        if (visible) {
            et_input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et_input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 刷新界面
        et_input.postInvalidate();
        Editable e = et_input.getText();
        if (e instanceof Spannable) {
            Spannable spanText = (Spannable) e;
            // Moves the cursor to the end of the text after the switch.
            Selection.setSelection(spanText, e.length());
        }
        iv_toggle.setTag(!visible);
    }
}
