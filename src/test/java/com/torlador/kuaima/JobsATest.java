package com.torlador.kuaima;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.torlador.kuaima.feature.auth.GuideActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.DisplayH5PageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.CacheUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-9 of jobs.md §2: the shell around the main screen, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class JobsATest {

    /** The intent the activity asks the system for, awaited (some arrive from server answers). */
    private static Intent next(Activity from) {
        Intent[] out = new Intent[1];
        assertTrue(AppHost.await(() -> (out[0] = shadowOf(from).getNextStartedActivity()) != null));
        return out[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Consent through the splash's own button: the first run leads to the guide. */
    private static Activity consent() throws Exception {
        AppHost.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = AppHost.launch();
        splash.findViewById(R.id.tv_enter).performClick();
        return splash;
    }

    @Test
    public void job3_firstRunGuideLeadsToTheMainScreen() throws Exception {
        GuideActivity guide = open(GuideActivity.class, next(consent()));
        ViewPager pager = guide.findViewById(R.id.viewPager);
        View go = guide.findViewById(R.id.tv_experience_now);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, go.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        assertFalse(CacheUtil.getOrDefault("first_in", true));
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), next(guide).getComponent().getClassName());
    }

    @Test
    public void job2_splashLinksShowTheServersArticles() throws Exception {
        AppHost.startBackend();
        Activity splash = AppHost.launch();
        splash.findViewById(R.id.tv_privacy_policy).performClick();
        DisplayH5PageActivity page = open(DisplayH5PageActivity.class, next(splash));
        assertTrue(AppHost.texts(page).contains(page.getString(R.string.com_privacy_policy)));
        WebView web = page.findViewById(R.id.webView);
        assertTrue(AppHost.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("我们仅为配送和结算收集门店联系信息。"));
    }
}
