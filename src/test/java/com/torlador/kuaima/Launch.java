/*
 * Starts the backend, launches a screen with AppHost and prints the backend's URL, the screen's
 * class name and every text AppHost.texts returns for it, asserting nothing.
 */
package com.torlador.kuaima;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start of the program under Robolectric, its host here: `mvn -B test -Dtest=Launch`. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        System.out.println("backend: " + AppHost.startBackend().url());
        Activity screen = AppHost.launch();
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : AppHost.texts(screen)) System.out.println("  " + text);
    }
}
