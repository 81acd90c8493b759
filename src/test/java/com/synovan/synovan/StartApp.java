package com.synovan.synovan;

import android.app.Activity;
import android.content.Intent;

import com.synovan.synovan.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as Android would, with the stand-in server running: launches SplashActivity from
 * the launcher, follows the activity it starts and prints that screen's visible text.
 * Run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = nextStarted(splash);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        waitFor(() -> true);
        System.out.println("Screen: " + screen.getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
    }
}
