/*
 * Base for fragments that inflate a layout chosen by the subclass, keep a reference to the host
 * BaseActivity, and pass finish, open and toast calls on to it. onViewCreated runs setup in a
 * fixed order: it measures the screen width, binds views, optionally registers on the EventBus,
 * hands the arguments to onGetBundle, then calls afterViewCreated, initListener and onShow. The
 * hasShowed flag stops onShow from firing twice across resume, hidden-state and user-visible-hint
 * changes. onPause and onDestroyView reset the flag.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dravador.constant.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {


    /**
     * Inflated in onCreateView; findViewById reads from it, so calls made before onCreateView
     * dereference null.
     */
    protected View parentView;
    /**
     * Set in onAttach and again in onCreateView, and cleared in onDetach. The finish and start
     * helpers use it without a null check, so they need an attached fragment.
     */
    public BaseActivity activity;
    protected int screenWidth;
    /**
     * True once onShow has run for the current visible period, so a later resume or hint change
     * does not show the fragment again.
     */
    private boolean hasShowed;

    protected <T extends View> T findViewById(int id) {
        return parentView.findViewById(id);
    }

    protected void finish() {
        activity.finish();
    }

    public void finishBottomToTop() {
        activity.finishWithAnim();
    }

    public void finishResult(Intent intent) {
        activity.finishWithResult(intent);
    }

    protected void finishSimple() {
        activity.finish();
    }

    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast assumes the host extends BaseActivity; any other host throws ClassCastException
        // here.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        activity = (BaseActivity) getSupportActivity();
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Gated by the same flag as register in onViewCreated, so registration and unregistration
        // stay paired.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        hasShowed = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered, that is, when
     * isBindEventBusHere returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onShow();
        } else {
            onHide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reset so that the next onResume calls onShow again.
        hasShowed = false;
        if (isVisible()) {
            onHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible needs the fragment to be added, not hidden and with its view attached, so
        // hidden tabs get no onShow on resume.
        if (isVisible()) {
            if (!hasShowed) {
                onShow();
            }
        }
    }

    public void onShow() {
        hasShowed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Width in pixels of the default display, read through the host activity.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        ButterKnife.bind(this, view);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            onGetBundle(bundle);
        }
        afterViewCreated(savedInstanceState);
        initListener();
        // Sets hasShowed before the first onResume, so that resume does not call onShow a second
        // time. Example: create sets it true and resume skips onShow; pause clears it, and the
        // next resume calls onShow.
        onShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager adapters may call this before the view exists; onShow then runs with no inflated
        // view.
        if (isVisibleToUser && !hasShowed) {
            onShow();
        } else if (!isVisibleToUser) {
            onHide();
        }
    }

    public void showMessage(Object obj) {
        if (activity != null) {
            activity.showToast(obj);
        }
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        activity.openActivity(bundle, cls);
    }

    public void startActivityBottomToTop(Bundle bundle, Class<?> cls) {
        activity.openActivityWithSlide(bundle, cls);
    }

    public void finishResult() {
        activity.finishWithResultOk();
    }

    public abstract int getLayoutResId();

    public abstract void afterViewCreated(Bundle savedInstanceState);

    /**
     * Subclasses return true to receive EventCenter events through onEventComing.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    protected void onGetBundle(Bundle bundle) {
    }

    public void onHide() {
    }

    public void initListener() {
    }
}
