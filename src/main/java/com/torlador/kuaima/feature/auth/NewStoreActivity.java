/*
 * Lets the user walk down up to three levels of store classes fetched from CommonRepository, then
 * opens StoreInfoActivity to create a store with the chosen class. initData builds the list and
 * tab strip, then loads the root level with an empty parent code. Picking a class at level one or
 * two loads its children, while picking at level three, or getting an empty child list, launches
 * store creation and finishes this screen. The three level lists, hotClasses and currentLevel are
 * shared by the load callback, the adapter listener and the tab clicks, and switchLevel keeps the
 * adapter mode, the selected tab and the sliding indicator in step.
 */
package com.torlador.kuaima.feature.auth;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.ExtData;
import com.torlador.kuaima.bean.ReceiverClass;
import com.torlador.kuaima.feature.auth.storeclass.StoreClassAdapter;
import com.torlador.kuaima.feature.maintab.MainActivity;

import callback.DualResultCallback;
import api.member.CommonRepository;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityStack;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import com.dravador.util.ToastUtils;

public class NewStoreActivity extends BaseActivity {

    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_level1)
    TextView tv_level1;
    @BindView(R.id.tv_level2)
    TextView tv_level2;
    @BindView(R.id.tv_level3)
    TextView tv_level3;
    @BindView(R.id.mIndicator)
    View mIndicator;
    @BindView(R.id.mLl_tab)
    LinearLayout mLl_tab;
    /**
     * Each level's last loaded list is kept so that tapping a tab can show it again without a
     * network call.
     */
    private List<ReceiverClass> level1Classes = new ArrayList<>();
    private List<ReceiverClass> level2Classes = new ArrayList<>();
    private List<ReceiverClass> level3Classes = new ArrayList<>();
    /**
     * Filled from ext.hotList on a level-one load; picking the hot entry makes level1Classes refer
     * to this same list.
     */
    public List<ReceiverClass> hotClasses = new ArrayList<>();

    private boolean fromRegister;
    private StoreClassAdapter adapter;
    private String mode;

    /**
     * Zero-based tab index from 0 to 2, or -1 before the first switchLevel; the adapter listener's
     * own currentLevel parameter shadows it and is compared with 1 to 3.
     */
    private int currentLevel = -1;

    /**
     * The bundle keys must match the ones read in handleBundle.
     */
    public static void launch(@NonNull BaseActivity activity, boolean fromRegister, String mode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromRegister", fromRegister);
        bundle.putString("mode", mode);
        activity.openActivity(bundle, NewStoreActivity.class);
    }

    /**
     * Child index in mLl_tab is taken as the tab position, so only the tab at selectedPosition
     * ends up selected.
     */
    private void updateTabSelection(int selectedPosition) {
        int childCount = mLl_tab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View tabView = mLl_tab.getChildAt(i);
            tabView.setSelected(i == selectedPosition);
        }

    }

    // 创建指示器的动画
    private AnimatorSet createIndicatorAnimator(TextView tabView) {
        // 位移动画
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mIndicator, "X", mIndicator.getX(), tabView.getX());

        // 宽度动画
        ViewGroup.LayoutParams layoutParams = mIndicator.getLayoutParams();
        // A zero spec is UNSPECIFIED mode, so the measured width is the tab's natural width, which
        // the indicator grows or shrinks to while it slides to the tab's X.
        tabView.measure(0, 0);
        ValueAnimator widthAnimator = ValueAnimator.ofInt(layoutParams.width, tabView.getMeasuredWidth());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The same LayoutParams object is changed and reapplied every frame; mIndicator
                // can be null once the binding's unbind clears it.
                layoutParams.width = (int) valueAnimator.getAnimatedValue();
                if (mIndicator != null) {
                    mIndicator.setLayoutParams(layoutParams);
                }
            }
        });

        // 组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators share one interpolator and run together, so position and width arrive at
        // the same moment; the set is returned unstarted for the caller to start.
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(translationAnimator, widthAnimator);

        return animatorSet;
    }

    /**
     * level is the 1-based level being loaded and rc the class whose children are requested, null
     * for the root load; success fills that level's list and switches to its tab.
     */
    private void loadClasses(String parentCode, int level, ReceiverClass rc) {
        tipLayout.showLoading();
        CommonRepository.Companion.getInstance().loadReceivers(parentCode, this,
                new DualResultCallback<List<ReceiverClass>, ExtData>() {
                    @Override
                    public void success(final List<ReceiverClass> list, final ExtData ext) {
                        tipLayout.showContent();
                        switch (level) {
                            case 1:
                                // Emptied in place before refilling, so a reload replaces the
                                // previous hot list instead of appending to it.
                                hotClasses.clear();
                                level1Classes = new ArrayList<>();
                                if (ext != null && !TextUtils.isEmpty(ext.hotName) && ext.hotList != null && !ext.hotList.isEmpty()) {
                                    hotClasses.addAll(ext.hotList);
                                    // entry with level -1 opens the hot classes
                                    ReceiverClass hotEntry = new ReceiverClass("", -1, ext.hotName, -1, "", "", false);

                                    // The hot entry is added only when ext has both a non-empty
                                    // hotName and a non-empty hotList, and it heads the list; e.g.
                                    // two hot classes and five root classes give six rows, the
                                    // first being the entry.
                                    level1Classes.add(hotEntry);
                                }
                                level1Classes.addAll(list);
                                // needReload is false because the fresh list is handed to the
                                // adapter on the next line.
                                switchLevel(0, false);
                                adapter.updateData(level1Classes);
                                break;
                            case 2:
                                if (list == null || list.isEmpty()) {
                                    // An empty child list means rc has no deeper classes, so it
                                    // becomes the store's class directly and this screen closes.
                                    StoreInfoActivity.launchCreate(activity, rc.id, rc.name, fromRegister, mode);
                                    finish();
                                } else {
                                    switchLevel(1, false);
                                    level2Classes = list;
                                    adapter.updateData(level2Classes);
                                }
                                break;
                            case 3:
                                if (list == null || list.isEmpty()) {
                                    StoreInfoActivity.launchCreate(activity, rc.id, rc.name, fromRegister, mode);
                                    finish();
                                } else {
                                    switchLevel(2, false);
                                    level3Classes = list;
                                    adapter.updateData(level3Classes);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void fail(Integer code, String msg) {
                        // The reload button set in initViews restarts from the root level.
                        tipLayout.showNetError();
                        LogUtil.d(
                                "TAG",
                                "queryMemberClass " + msg);
                    }
                });
    }

    /**
     * Runs before bindListeners and loadClasses, which both need adapter; the list starts empty
     * and is filled by the first load.
     */
    private void setupRecyclerView() {
        if (fromRegister) {
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }
        List<ReceiverClass> users = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new StoreClassAdapter(activity, users, 2, fromRegister);
        mRecycler.setAdapter(adapter);
        tv_level1.setVisibility(View.VISIBLE);
        switchLevel(0, false);
        bindListeners();
    }

    /**
     * The adapter listener drives forward navigation, and the three tab clicks go back to cached
     * levels.
     */
    private void bindListeners() {
        adapter.setItemSelectListener(new StoreClassAdapter.OnStoreClassSelectedListener() {

            @Override
            public void onSelected(ReceiverClass rc, int currentLevel) {
                // the hot entry replaces level 1 with the hot classes
                if (rc.level == -1) {
                    // The hot entry swaps the first level's rows for hotClasses without a request;
                    // afterwards tapping the first tab shows the hot list, since level1Classes now
                    // refers to it.
                    setLevelName(0, rc.name);
                    level1Classes = hotClasses;
                    adapter.updateData(level1Classes);
                    return;
                }
                // Naming tab 0 also shows a blank second tab and hides the third, so picking again
                // at level one resets the deeper tabs before their data loads.
                if (currentLevel == 1) {
                    setLevelName(0, rc.name);
                    loadClasses(rc.code, 2, rc);
                } else if (currentLevel == 2) {
                    setLevelName(1, rc.name);
                    loadClasses(rc.code, 3, rc);
                } else if (currentLevel == 3) {
                    setLevelName(2, rc.name);
                    // A third-level pick always ends the flow with that class.
                    StoreInfoActivity.launchCreate(activity, rc.id, rc.name, fromRegister, mode);
                    finish();
                }
            }
        });
        tv_level1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Redisplays the cached list; tabs two and three only receive taps once
                // setLevelName has made them visible.
                switchLevel(0, true);
            }
        });
        tv_level2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switchLevel(1, true);
            }
        });
        tv_level3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switchLevel(2, true);
            }
        });
    }

    /**
     * The runnable reads the field rather than position, so it acts on the latest value; the
     * adapter mode is position plus one, e.g. position 1 gives setMode(2) and slides the indicator
     * to tv_level2.
     */
    private void switchLevel(final int position, final boolean needReload) {
        currentLevel = position;
        updateTabSelection(position);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                switch (currentLevel) {
                    case 0:
                        adapter.setMode(1);
                        if (needReload) {
                            adapter.updateData(level1Classes);
                        }
                        createIndicatorAnimator(tv_level1).start();
                        break;
                    case 1:
                        adapter.setMode(2);

                        if (needReload) {
                            adapter.updateData(level2Classes);
                        }
                        createIndicatorAnimator(tv_level2).start();

                        break;
                    case 2:
                        adapter.setMode(3);
                        if (needReload) {
                            adapter.updateData(level3Classes);
                        }
                        createIndicatorAnimator(tv_level3).start();

                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_store;
    }

    @Override
    public void initData(Bundle bundle) {

        setupRecyclerView();
        initViews();
        // Empty parent code with level 1 and no parent class requests the root classes.
        loadClasses("", 1, null);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initViews() {
        super.initViews();
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {

            @Override
            public void onClick3() {
                // Without a network the error view stays and a toast is shown; otherwise loading
                // restarts from the root.
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    tipLayout.showNetError();
                    ToastUtils.showToast(activity, getString(R.string.no_net));
                    return;
                } else {
                    loadClasses("", 1, null);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Coming from registration, or with MainActivity already on the stack, the screen
                // just closes; otherwise MainActivity is opened and this screen stays.
                if (fromRegister || ActivityStack.getInstance().containsActivity(MainActivity.class)) {
                    finish();
                } else {
                    openActivity(null, MainActivity.class);
                }
            }
        });
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout sends the user to PreLoginActivity and closes this screen.
                PreLoginActivity.startForResult(activity, false);
                finish();
            }
        });
    }

    @Override
    public void handleBundle(Bundle extras) {
        // Reads the keys written by launch; mode is null if the caller left it out.
        fromRegister = extras.getBoolean("fromRegister");
        mode = extras.getString("mode");
    }

    @Override
    public void onBackPressed() {
        // Back always finishes, first opening MainActivity when none is on the stack.
        if (!ActivityStack.getInstance().containsActivity(MainActivity.class)) {
            openActivity(null, MainActivity.class);
        }
        finish();
    }

    /**
     * level is the zero-based tab index; e.g. naming level 0 sets the first label, shows an empty
     * second tab and hides the third, while level 2 only sets the third label.
     */
    public void setLevelName(int level, String name) {
        if (level == 0) {
            tv_level1.setText(name);
            if (tv_level2.getVisibility() != View.VISIBLE) {
                tv_level2.setVisibility(View.VISIBLE);
            }
            tv_level2.setText("");
            tv_level3.setVisibility(View.GONE);
        } else if (level == 1) {
            tv_level2.setText(name);
            if (tv_level3.getVisibility() != View.VISIBLE) {
                tv_level3.setVisibility(View.VISIBLE);
            }
            tv_level3.setText("");
        } else if (level == 2) {
            tv_level3.setText(name);
        }
    }
}
