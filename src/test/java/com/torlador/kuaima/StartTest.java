package com.torlador.kuaima;

import android.app.Activity;
import android.view.View;

import com.torlador.kuaima.feature.auth.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.CacheUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the program starts from the manifest's launcher with the real MyApplication. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsThePrivacyPanel() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        AppHost.startBackend();
        Activity screen = AppHost.launch();
        assertEquals(SplashActivity.class, screen.getClass());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_privacy_policy).getVisibility());
        assertTrue(AppHost.texts(screen).contains(screen.getString(R.string.agree)));
        assertEquals(false, CacheUtil.getOrDefault("AGREED_TO_PRIVACY_AGREEMENT", false));
    }
}
