/*
 * Tests of where the splash screen leads: to the login screen without a stored login and to the
 * main screen with one. The first test also checks that setup creates the notification channel and
 * starts NotificationActionService before the splash finishes.
 */
package com.synovan.synovan.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.synovan.synovan.AppTest;
import com.synovan.synovan.services.NotificationActionService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTest {

    @Test
    public void withoutLoginOpensLoginAfterStartingTheServiceAndChannel() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        NotificationManager notifications = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's NotificationManager keeps the channels it is given, so a channel created
        // during setup can be looked up by its id here.
        assertNotNull(notifications.getNotificationChannel("SynoVan"));
        Intent service = Shadows.shadowOf(splash).getNextStartedService();
        assertEquals(NotificationActionService.class.getName(), service.getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStoredLoginOpensMain() {
        signIn(ADMIN, "it.admin@example.com");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // signIn only writes to SessionStore, so the splash has to read it at start to choose
        // MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
