/*
 * Drives the splash screen's consent panel in two Robolectric tests, tapping views through AppHost
 * and reading the stored flag through CacheUtil. Agreeing must hide the panel, store the flag,
 * cache the settings table and start the guide. Declining must finish the splash with no flag and
 * no next screen.
 */
package com.torlador.kuaima;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torlador.kuaima.feature.auth.GuideActivity;
import com.torlador.kuaima.feature.auth.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.CacheUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the program starts from the manifest's launcher with the real MyApplication and asks for consent first. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    @Test
    public void agreeingLoadsTheSettingsAndOpensTheGuide() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        AppHost.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = AppHost.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        View panel = splash.findViewById(R.id.fl_privacy_policy);
        assertEquals(View.VISIBLE, panel.getVisibility());

        AppHost.touch(splash, splash.findViewById(R.id.tv_enter));
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(CacheUtil.getOrDefault("AGREED_TO_PRIVACY_AGREEMENT", false));
        assertTrue(AppHost.await(() -> CacheUtil.get("setting_table") != null));
        // A one-element array lets the lambda below hand out the intent it found, since a captured
        // local must be effectively final.
        Intent[] next = new Intent[1];
        // Robolectric's getNextStartedActivity takes the intent off its queue, so the one the
        // lambda catches has to be kept rather than asked for again.
        assertTrue(AppHost.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheAppWithoutConsent() throws Exception {
        Activity splash = AppHost.launch();
        AppHost.touch(splash, splash.findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        // With false as the default, a missing key counts as no consent, so this holds whether the
        // flag was stored as false or never written.
        assertFalse(CacheUtil.getOrDefault("AGREED_TO_PRIVACY_AGREEMENT", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
