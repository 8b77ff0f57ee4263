/*
 * Hosts a single CategoryFragment: start packs a convert type and two category ids into a bundle
 * and opens the activity, handleBundle copies them into fields, and initData repacks the same
 * three keys as the fragment's arguments. initData reads only the fields, so they hold 0 and null
 * unless handleBundle has run first, and the key names must match in all three places.
 */
package com.torlador.kuaima.feature.maintab;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;

public class CategoryActivity extends BaseActivity {
    /**
     * Only passed on to the fragment; this class never branches on it.
     */
    private int convertType;
    public String firstCategoryId;
    public String secondCategoryId;

    public static void start(@NonNull BaseActivity activity, int convertType, String firstCategoryId, String secondCategoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("convertType", convertType);
        bundle.putString("firstCategoryId", firstCategoryId);
        bundle.putString("secondCategoryId", secondCategoryId);
        activity.openActivity(bundle, CategoryActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Fragment fragment = new CategoryFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("convertType", convertType);
        bundle.putString("firstCategoryId", firstCategoryId);
        bundle.putString("secondCategoryId", secondCategoryId);
        fragment.setArguments(bundle);
        // replace leaves one fragment in the container, dropping any already there.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_category_container, fragment)
                .commit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // A key missing from the bundle leaves 0 for the type and null for the ids.
        convertType = bundle.getInt("convertType");
        firstCategoryId = bundle.getString("firstCategoryId");
        secondCategoryId = bundle.getString("secondCategoryId");
    }
}
