/*
 * Delays a subclass's data loading until its view exists and it is visible to the user. Two flags
 * are shared by afterViewCreated and setUserVisibleHint, and onDestroyView clears them so the next
 * view loads again.
 */
package com.dravador.activity;

import android.os.Bundle;

/**
 * 懒加载Fragment
 */
public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean viewCreated;
    protected boolean dataLoaded;

    @Override
    public void afterViewCreated(Bundle savedInstanceState) {
        viewCreated = true;
        if (getUserVisibleHint() && !dataLoaded) {
            lazyLoad();
            dataLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This does not check dataLoaded, so lazyLoad runs again every time the fragment becomes
        // visible while its view exists.
        if (isVisibleToUser && viewCreated) {
            lazyLoad();
            dataLoaded = true;
        }
    }

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

}
