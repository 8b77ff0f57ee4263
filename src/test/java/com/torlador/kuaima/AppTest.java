/*
 * Shared base for Robolectric screen tests; its @After hook has AppHost tear down every screen.
 */
package com.torlador.kuaima;

import org.junit.After;

/** Base of the tests that open screens: each test's screens are destroyed at its end. */
public abstract class AppTest {
    @After
    public void finishScreens() {
        AppHost.finishAll();
    }
}
