/*
 * A base screen class that sets up every subclass screen in a fixed order in onCreate and undoes
 * that setup in onDestroy. onCreate sets the layout, binds views, styles the status bar, registers
 * the screen on the activity stack and optionally on EventBus, hands intent extras to onGetBundle,
 * and then calls the subclass's initData and initListener. It also provides shared helpers for
 * toasts, title bars, animated navigation, the password eye toggle and Rx threading. Every
 * finish() call plays a slide-right exit animation unless finishWithoutAnim is used.
 */
package com.dravador.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.dravador.LibApp;
import app.util2.AppStateUtils;
import app.util2.ActivityStack;
import com.dravador.util.LocaleContextWrapper;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import com.dravador.util.ToastUtils;
import com.dravador.constant.EventCenter;
import com.briroza.library.R;

import cache.CacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Self-reference set in onCreate. checkNetwork and showToast use it, so they need onCreate to
     * have run first.
     */
    protected BaseActivity activity;
    private Unbinder unbinder;

    public abstract void initData(Bundle paramBundle);

    public void initListener() {
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }


    protected void setupStatusBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor( R.color.text_color_main);
        mImmersionBar.statusBarDarkFont(true, 0.2F);
        mImmersionBar.init();
    }

    /**
     * Returns false and shows a toast when NetworkUtil reports no connection, so callers can
     * return early before making a request.
     */
    protected boolean checkNetwork(){
        boolean isConnected = NetworkUtil.isNetworkAvailable(activity);
        if (!isConnected) {
            showToast("无法连接网络,请检查WiFi或移动网络是否开启");
            return false;
        }
        return true;
    }

    /**
     * The same value must hold in onCreate and onDestroy, because registration and unregistration
     * each check this flag separately.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    protected void onEventComing(EventCenter paramEventCenter) {
    }

    /**
     * EventBus delivers on the main thread, and null events are dropped before they reach
     * onEventComing.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(EventCenter eventCenter) {
        if (eventCenter != null) {
            this.onEventComing(eventCenter);
        }
    }

    public abstract int getLayoutResId();

    /**
     * Adds the account to a cached list with no duplicates and ignores null or empty input. With
     * the list [a], saving "b" gives [a, b], and saving "a" leaves the list as it is. LOGGED_DATE
     * is refreshed to the current time either way.
     */
    protected void saveLoggedAccount(String account){
        if(TextUtils.isEmpty(account)){
            return;
        }
        if(!CacheUtil.contains("LOGGED_ACCOUNT")){
            List<String> list = new ArrayList<>();
            list.add(account);
            CacheUtil.put("LOGGED_ACCOUNT", list);
        }else {
            List<String> list = CacheUtil.get("LOGGED_ACCOUNT");
            if(!list.contains(account)){
                list.add(account);
                CacheUtil.put("LOGGED_ACCOUNT", list);
            }
        }
        CacheUtil.put("LOGGED_DATE",System.currentTimeMillis());
    }

    /**
     * Looks for iv_back first and falls back to tv_back. If neither exists, the null dereference
     * is caught and printed, so the listener is silently not set.
     */
    public void setBackClickListener(View.OnClickListener listener) {
        try {
            View backView = findView(R.id.iv_back);
            if (backView == null) {
                backView = findViewById(R.id.tv_back);
            }
            backView.setOnClickListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is set only if tv_title exists. The back view gets a handler that calls finish(),
     * which plays the slide-right exit animation.
     */
    protected void initTitleBar(String title) {
        try{
            TextView titleTextView = (TextView)findView(R.id.tv_title);
            if(titleTextView != null){
                titleTextView.setText(title);
            }
            View backIcon = findView(R.id.iv_back);
            if (backIcon == null) {
                backIcon = findViewById(R.id.tv_back);
            }
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Posts the toast to the UI thread, so it can be called from any thread. The value is turned
     * into a string, so a null argument shows as "null".
     */
    public void showToast(final Object text) {
        runOnUiThread(new Runnable() {
            public void run() {
                ToastUtils.showToast(activity, "" + String.valueOf(text));
            }
        });
    }

    public void startActivitySlideIn(Bundle bundle,
                                     Class<?> activityClass){
        Intent intent = new Intent(this,activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startActivityPushBottom(Bundle bundle,
                                     Class<?> activityClass){
        Intent intent = new Intent(this,activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * Uses the same slide-left entry animation as startActivitySlideIn. The result comes back
     * through onActivityResult with requestCode.
     */
    public void startActivityForResultWithBundle(Bundle bundle, int requestCode,
                                     Class<?> activityClass){
        Intent intent = new Intent(this,activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent,requestCode);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

    /**
     * Listeners are called in the order they were added. A listener added twice is called twice,
     * and remove drops only one copy.
     */
    private ArrayList<TouchListener> touchListeners = new ArrayList<>();

    public interface TouchListener {
        void onTouchEvent(MotionEvent event);
    }

    /**
     * Wraps the context with LibApp.locale before super is called, so every resource this activity
     * loads resolves in that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //绑定语种
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, LibApp.locale));
    }

    /**
     * Each listener sees every event before normal dispatch, but cannot consume it, because the
     * result always comes from super.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (TouchListener listener : touchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Every finish, including those from finishWithOk and finishWithResult, plays the slide-right
     * exit. finishWithoutAnim bypasses this by calling super.finish directly.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the immersive bar after a configuration change, so the status bar styling
        // survives rotation.
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this).init();
        }
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // A layout id of zero or less skips setContentView, and the subclass is then responsible
        // for supplying its own content.
        if (getLayoutResId() > 0) {
            setContentView(getLayoutResId());
        }
        this.activity = this;
        // Binding must come after setContentView, because ButterKnife looks up the views that the
        // layout has just inflated.
        unbinder = ButterKnife.bind(this);
        if (isStatusBarEnabled()) {
            setupStatusBar();
        }
        ActivityStack.getInstance().addActivity(activity);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            // Extras go to onGetBundle before initData, so subclasses can read intent arguments
            // during initialisation.
            onGetBundle(localBundle);
        }
        LogUtil.d("BaseActivity", "base onGetBundle: " + localBundle);
        initData(paramBundle);
        initListener();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        getResources();
    }

    /**
     * Undoes onCreate: unbinds views, cleans the activity, removes it from the stack, then
     * unregisters from EventBus.
     */
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        AppStateUtils.release(this.activity);
        ActivityStack.getInstance().removeActivity(this.activity);
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // Finishes the screen (with the slide-right animation) when the selected item id equals
        // this constant, and passes every other item to super.
        if (paramMenuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }

    public void onGetBundle(Bundle paramBundle) {
    }

    /**
     * Unsubscribes when the activity is destroyed, runs the upstream work on the io scheduler and
     * delivers the results on the main thread.
     */
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    protected void togglePasswordVisibility(@NonNull EditText editText,@NonNull ImageView imageView) {
        // A missing tag counts as true, so the first tap reveals the password. Trace: tag null →
        // plain text and visible icon, tag set to false; the next tap → masked text and invisible
        // icon, tag set to true.
        boolean isChecked = ((imageView.getTag() == null) || (Boolean) imageView.getTag());
        imageView.setImageResource(isChecked ? R.drawable.icon_eyes_visible : R.drawable.icon_eyes_invisible);
        if (isChecked) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.postInvalidate();
        Editable editableText = editText.getText();
        // Moves the cursor to the end of the text after the transformation changes.
        if (editableText instanceof Spannable) {
            Selection.setSelection(editableText, editableText.length());
        }
        imageView.setTag(!isChecked);
    }

    protected <T extends View> T findView(int id) {
        return this.findViewById(id);
    }

    /**
     * Skips finish()'s slide-right animation and sets only an exit animation, so the screen leaves
     * by sliding downward.
     */
    public void finishBottomToTop() {
        finishWithoutAnim();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    public void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }

    public void finishWithResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    public void finishWithoutAnim() {
        super.finish();
    }

    protected void hideKeyboard(View view) {
        // Uses the given view's window token, so the view must be attached to a window for the
        // keyboard to hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
