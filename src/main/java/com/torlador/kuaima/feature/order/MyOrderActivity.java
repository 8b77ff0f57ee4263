/*
 * Hosts the order list screen: five MyOrderFragment tabs, each with its own status filter, in a
 * ViewPager bound to a SlidingTabLayout, opening on the tab index given to start. start sends
 * users who are not logged in to the login screen instead. The scan button runs a camera
 * permission flow through EasyPermissions with request code 1. When permission is granted it opens
 * ScanActivity for a result; when it is denied it asks again, or offers the app's system settings
 * page if the denial is permanent. titles must exist before setupViewPager runs, because the tab
 * layout takes them when it is bound.
 */
package com.torlador.kuaima.feature.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.ViewPagerAdapter;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.feature.ScanActivity;
import com.torlador.kuaima.feature.auth.PreLoginActivity;

import app.dialog.TipsDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import app.util2.DensityUtils;

public class MyOrderActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout tabLayout;
    /**
     * The order of this list fixes the tab order and must match titles index for index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;

    private String[] titles;
    /**
     * Index of the tab to open, taken from the bundle. It is 0 when the key is absent, because
     * getInt defaults to 0.
     */
    private int position;

    private void setupViewPager() {
        // The empty filter is the only tab on which MyOrderFragment can show its point reward
        // banner.
        fragments.add(MyOrderFragment.newInstance(""));
        fragments.add(MyOrderFragment.newInstance("PENDING_PAYMENT"));
        fragments.add(MyOrderFragment.newInstance("PENDING_RECEIVED_4"));
        fragments.add(MyOrderFragment.newInstance("COMPLETED_4"));
        fragments.add(MyOrderFragment.newInstance("CANCELED"));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, titles);

        // Both the pager and the tab strip are set, so the indicator matches the opened page.
        // position is expected to be 0 to 4, one value per fragment.
        viewPager.setCurrentItem(position);
        tabLayout.setCurrentTab(position);
    }

    /**
     * The login check comes first. A logged-out user never reaches this screen, and the requested
     * position is dropped.
     */
    public static void start(@NonNull BaseActivity activity, int position) {
        if (MyApplication.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            activity.openActivity(bundle, MyOrderActivity.class);
        } else {
            activity.openActivityWithSlide(null, PreLoginActivity.class);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.my_order));
        // Five titles, one for each fragment added in setupViewPager, in the same order.
        titles = new String[]{getString(R.string.all),getString(R.string.pending_payment), getString(R.string.Pending_shipment), getString(R.string.Pending_receiving), getString(R.string.Invalid)};
        setupViewPager();
    }

    @Override
    public void initViews() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opening the scanner always goes through the camera permission check first.
        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermissions();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    public void handleBundle(Bundle bundle) {
        position = bundle.getInt("position");
    }

    /**
     * Shown only after a permanent denial, when the system prompt no longer appears. Cancel just
     * closes the dialog, and the positive button opens this app's details page in system settings.
     */
    private void showPermissionSettingsDialog(){
        new TipsDialogBuilder(this).build()
                .setTitle(getString(R.string.prompt_title))
                .setMessage(getString(R.string.permission_camera))
                .setContentHeight(DensityUtils.dp2px(activity, 60))
                .setNegativeButtonRed(getString(R.string.cancel), new TipsDialogBuilder.NegativeListener() {
                    @Override
                    public void onNegative(View view) {
                    }
                }, false)
                .setPositiveButton(getString(R.string.go_to_settings), new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // A package URI carrying this app's package name selects this app's own
                        // details page.
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        if(intent.resolveActivity(getPackageManager()) != null){ //可以接收
                            startActivity(intent);
                        }
                    }
                })
                .show();
    }

    @AfterPermissionGranted(1)
    private void checkCameraPermissions(){
        String[] c = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, c)){
            startScanActivity(ScanActivity.class, getString(R.string.scan_shipment_code));
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), 1, c);
        }
    }

    /**
     * Starts the given activity for a result with request code 1 and a slide-from-bottom
     * animation, passing the title and switching continuous scanning off.
     */
    private void startScanActivity(Class<?> activity, String title){
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(this,
                R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", false);
        ActivityCompat.startActivityForResult(this, intent, 1, activityOptionsCompat.toBundle());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a permanent denial a new request would show nothing, so the settings dialog is
        // offered instead. Any other denial of request 1 asks again.
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionSettingsDialog();
        } else {
            switch (requestCode) {
                case 1:
                    checkCameraPermissions();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result lets EasyPermissions dispatch it to onPermissionsGranted or
        // onPermissionsDenied and to the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
