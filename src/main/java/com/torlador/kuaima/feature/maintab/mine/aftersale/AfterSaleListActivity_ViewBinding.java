/*
 * Attaches and detaches the view fields of AfterSaleListActivity. The constructor finds the tab
 * layout and the pager by id in the given source view and assigns them to the activity. unbind
 * then sets both fields to null and drops the target, so each binding can be cleared once.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torlador.kuaima.R;

public class AfterSaleListActivity_ViewBinding implements Unbinder {
    private AfterSaleListActivity target;

    @UiThread
    public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the expected type; the string names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
