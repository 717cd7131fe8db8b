package com.ixnenia.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.Supplier;

/**
 * Drives the app from its start as the system would: starts what the app asked to start, grants
 * what the system would grant.
 */
public final class AppTestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The grants the lock screen needs: runtime permissions, overlay and write-settings. */
    public static void grantAll() {
        // These permissions count as granted only after a test calls this. Tests that leave it out
        // see them missing.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        ShadowSettings.setCanDrawOverlays(true);
    }

    public static void storePin(String pin) {
        prefs("MY_PREFS").edit().putString("password", pin).commit();
    }

    /** Lets posted work run, the passcode checks' short delays included. */
    public static void idle(long millis) {
        // Moves the main looper clock forward, so runnables posted with a delay of up to millis
        // run now. A value of 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether the screen finishes as it opens at 1:00, the banner last opened at 11:00. */
    public static boolean finishesAtOneAfterBannerAtEleven(Supplier<Activity> screen) {
        TimeZone zone = TimeZone.getDefault();
        long day = 86400000L;
        // This is the zone offset that makes local time 1:00. The double modulo keeps Java's
        // negative remainder within 0..day. At 10:00 UTC it gives 15 h, and the next line turns
        // offsets over 12 h negative, giving -9 h.
        long offset = ((3600000L - System.currentTimeMillis() % day) % day + day) % day;
        try {
            TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "one"));
            // 11:00 as seconds since midnight, which is 39600.
            prefs("t440soft.preferences").edit().putInt("recent_open_banner", 11 * 3600).commit();
            return screen.get().isFinishing();
        } finally {
            // Restored so that later tests see the JVM's default zone again.
            TimeZone.setDefault(zone);
        }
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
        // Each call consumes the started-activity queue up to and including the match, so intents
        // skipped on the way are lost to later calls. Returns null once the queue is empty.
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            // && binds tighter than ||, so a match on either the class or the action is enough.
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
        // Built with the intent the app sent, so its extras reach the new screen.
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
