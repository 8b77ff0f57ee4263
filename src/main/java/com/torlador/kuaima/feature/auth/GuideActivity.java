/*
 * Shows the first-launch guide: three full-screen images in a ViewPager with a page indicator, and
 * a "try now" button shown only on the last page. The adapter builds every page view up front and
 * attaches the button's click handler in its constructor, so it must be created after view
 * binding, which initData() does. Tapping the button records that the guide has been seen and
 * opens either PreLoginActivity or MainActivity, then closes this screen.
 */
package com.torlador.kuaima.feature.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.widget.PageNumberPoint;

import cache.CacheUtil;

import app.core.AppSettings;

import java.util.ArrayList;
import java.util.List;

import com.dravador.util.AntiShakeUtil;

public class GuideActivity extends BaseActivity {

    //内容页面图片id
    int[] pageLayouts = new int[]{R.mipmap.guide_step1, R.mipmap.guide_step2, R.mipmap.guide_step3};

    GuideActivity.GuidePagerAdapter pagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.point)
    PageNumberPoint point;
    @BindView(R.id.tv_experience_now)
    TextView tv_experience_now;

    @Override
    public void initData(Bundle savedInstanceState) {
        pagerAdapter = new GuideActivity.GuidePagerAdapter(this, pageLayouts);

        viewPager.setAdapter(pagerAdapter);
        // The indicator is bound after setAdapter() so it sees the page count.
        point.bindViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //当前为最后一页时显示立即体验按钮
                if (pagerAdapter.getCount() - 1 == position) {
                    tv_experience_now.setVisibility(View.VISIBLE);
                } else {
                    tv_experience_now.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    /**
     * 引导页 右滑
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private List<View> views = new ArrayList<>();

        /**
         * 参数为各个页面的图片资源ID
         *
         * @param pages
         */
        public GuidePagerAdapter(Context context, int... pages) {
            // tv_experience_now must already be bound, because addViews() sets its listener.
            addViews(context, pages);
        }

        /**
         * 加载图片，设置button的监听器
         *
         * @param context
         * @param pages
         */
        private void addViews(Context context, int[] pages) {

            //为每张图片创建页面，并添加到要显示的View队列中
            for (int i = 0; i < pages.length; i++) {
                ImageView view = new ImageView(context);
                view.setImageResource(pages[i]);
                // Each image fills the page and is center-cropped, so different aspect ratios are
                // cut rather than letterboxed.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);

                views.add(view);
            }

            //为按钮设置监听器
            tv_experience_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the previous one on the same view are ignored,
                    // preventing a double launch.
                    if (AntiShakeUtil.isInvalidClick(v, 1000L)) {
                        return;
                    }
                    //设置不是第一次打开了
                    CacheUtil.put("first_in", Boolean.FALSE);
                    jumpToMain();
                    finish();
                }
            });
        }

        private void jumpToMain() {
            // A logged-out user goes to PreLoginActivity only when index login is enabled; in
            // every other case they go to MainActivity.
            if (!MyApplication.isLoggedIn() && AppSettings.isIndexLogin()) {
                openActivity(null, PreLoginActivity.class);
            } else
                openActivity(null, MainActivity.class);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Views are kept in the list, so they are only detached here and reused by
            // instantiateItem().
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, because instantiateItem() returns the same
            // object it adds.
            return view == object;
        }
    }

    @Override
    protected boolean shouldCheckClipboard() {
        // Returning false turns off the base class's clipboard check for this screen.
        return false;
    }
}
