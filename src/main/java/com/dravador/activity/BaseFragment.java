/*
 * A base fragment whose host must be a BaseActivity; it delegates toasts, navigation and finishing
 * to that activity. onViewCreated runs the setup in this order: screen width, view binding,
 * optional EventBus registration, arguments, then the subclass hooks, and finally onShow. The
 * hasShowed flag links onShow and onHide across resume, pause, hide and the pager visibility hint,
 * so onShow is not repeated while the fragment is already shown.
 */
package com.dravador.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.dravador.constant.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseFragment extends RxFragment {
    protected int screenWidth;
    /**
     * The host is stored as a BaseActivity in onAttach and onCreateView and cleared in onDetach.
     * Any host of another type fails the cast, and the helpers that dereference it need the
     * fragment to be attached.
     */
    protected BaseActivity activity;
    protected View parentView;
    /**
     * True after onShow runs. onPause and onDestroyView reset it, so the next resume or visibility
     * hint triggers onShow again.
     */
    private boolean hasShowed;

    public abstract int getLayoutResId();

    public abstract void afterViewCreated(Bundle savedInstanceState);

    public void initListener() {
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComing(EventCenter center) {
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(EventCenter eventCenter) {
        if (eventCenter != null) {
            this.onEventComing(eventCenter);
        }

    }

    protected void onGetBundle(Bundle bundle) {
    }

    public void onHide() {
    }

    /**
     * Unsubscribes when the fragment is destroyed, runs the upstream work on the io scheduler and
     * observes on the main thread.
     */
    protected <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Searches only the inflated parentView, so it returns nothing useful before onCreateView has
     * run.
     */
    protected <T extends View> T findViewById(int viewId) {
        return this.parentView.findViewById(viewId);
    }

    protected void finish() {
        (this.activity).finish();
    }

    public void finishBottomToTop() {
        this.activity.finishBottomToTop();
    }

    public void finishResult(Intent intent) {
        this.activity.finishWithResult(intent);
    }

    protected void finishSimple() {
        (this.activity).finish();
    }

    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.parentView = inflater.inflate(this.getLayoutResId(), container, false);
        this.activity = (BaseActivity) this.getSupportActivity();
        return this.parentView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (this.isBindEventBusHere()) {
            // Unregisters with the view rather than with the fragment, matching the registration
            // done in onViewCreated.
            EventBus.getDefault().unregister(this);
        }

        this.hasShowed = false;
    }

    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.onShow();
        } else {
            this.onHide();
        }

    }

    public void onPause() {
        super.onPause();
        this.hasShowed = false;
        // onHide is called only when the fragment is currently visible.
        if (this.isVisible()) {
            this.onHide();
        }

    }

    public void onResume() {
        super.onResume();
        // Skips onShow if onViewCreated already called it during this resume cycle.
        if (this.isVisible() && !this.hasShowed) {
            this.onShow();
        }

    }

    public void onShow() {
        this.hasShowed = true;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Display display = ((WindowManager) this.activity.getSystemService("window")).getDefaultDisplay();
        this.screenWidth = display.getWidth();
        ButterKnife.bind( this, view);
        if (this.isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }

        Bundle localBundle = getArguments();
        if (localBundle != null) {
            this.onGetBundle(localBundle);
        }

        this.afterViewCreated(savedInstanceState);
        this.initListener();
        // Marks the fragment as shown, so the onResume that follows does not call onShow a second
        // time.
        this.onShow();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For pager fragments: becoming visible triggers onShow once, and becoming invisible
        // always triggers onHide.
        if (isVisibleToUser && !this.hasShowed) {
            this.onShow();
        } else if (!isVisibleToUser) {
            this.onHide();
        }

    }

    public void showMessage(Object message) {
        // This is the only helper here that checks for a detached fragment. The others dereference
        // activity directly.
        if (this.activity != null) {
            this.activity.showToast(message);
        }
    }

    public void startActivity(Bundle bundle, Class<?> mClass) {
        this.activity.startActivitySlideIn(bundle, mClass);
    }

    public void startActivityBottomToTop(Bundle bundle, Class<?> mClass) {
        this.activity.startActivityPushBottom(bundle, mClass);
    }

    public void finishResult() {
        this.activity.finishWithOk();
    }
}
