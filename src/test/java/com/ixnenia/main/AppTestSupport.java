package com.ixnenia.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * Drives the app from its start as the system would: starts what the app asked to start, grants
 * what the system would grant.
 */
public final class AppTestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, 0);
    }

    /** The grants the lock screen needs: runtime permissions, overlay and write-settings. */
    public static void grantAll() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        ShadowSettings.setCanDrawOverlays(true);
    }

    public static void storePin(String pin) {
        prefs("MY_PREFS").edit().putString("password", pin).commit();
    }

    /** Lets posted work run, the passcode checks' short delays included. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started that is of the given class, or null. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        return nextStarted(type.getName(), null);
    }

    /** The next activity the app started with the given action, or null. */
    public static Intent nextStartedFor(String action) {
        return nextStarted(null, action);
    }

    private static Intent nextStarted(String className, String action) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (className != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(className)
                    || action != null && action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /** Starts the screen the app asked for, as the system would. */
    public static <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted(type);
        assertNotNull(type.getSimpleName() + " was not started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }
}
