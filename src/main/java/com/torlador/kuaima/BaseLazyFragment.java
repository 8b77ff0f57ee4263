/*
 * Delays loadData until the view exists and the user-visible hint is true, whichever of the two
 * happens last.
 */
package com.torlador.kuaima;

import android.os.Bundle;

public abstract class BaseLazyFragment extends BaseFragment {
    protected boolean dataLoaded;
    protected boolean viewCreated;

    @Override
    public void afterViewCreated(Bundle savedInstanceState) {
        viewCreated = true;
        if (getUserVisibleHint() && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    protected abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
        this.dataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // This path skips the dataLoaded check, so loadData runs again each time the hint turns
        // true after the view is created.
        if (z && viewCreated) {
            loadData();
            dataLoaded = true;
        }
    }
}
