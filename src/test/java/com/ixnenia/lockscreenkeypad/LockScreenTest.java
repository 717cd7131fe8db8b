/*
 * Robolectric tests of the lock-screen flow from the main screen's icon to unlocking. Before each
 * test, lockOn grants permissions, stores PIN 1234, sets a 30-second screen timeout, opens
 * MainActivity, taps the lock icon and runs the MainService start it queued. Tests then send
 * screen-off broadcasts, build the UnlockPassCodeActivity that comes up and click its keypad
 * views. Results are read from t440soft.preferences, the system screen timeout, the vibrator and
 * the telephony shadow's listeners.
 */
package com.ixnenia.lockscreenkeypad;

import static com.ixnenia.main.AppTestSupport.app;
import static com.ixnenia.main.AppTestSupport.grantAll;
import static com.ixnenia.main.AppTestSupport.idle;
import static com.ixnenia.main.AppTestSupport.nextStarted;
import static com.ixnenia.main.AppTestSupport.prefs;
import static com.ixnenia.main.AppTestSupport.startApp;
import static com.ixnenia.main.AppTestSupport.storePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.ixnenia.main.MainActivity;
import com.ixnenia.main.MainService;
import com.ixnenia.main.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    /**
     * Kept so lockOffBringsNothingUp can tap the same lock icon a second time.
     */
    private MainActivity main;

    @Before
    public void lockOn() {
        grantAll();
        storePin("1234");
        // A known 30000 ms baseline lets rightPinUnlocks check that unlocking puts the previous
        // timeout back.
        Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        main = startApp();
        // With PIN 1234 stored, the tap takes the icon listener's start branch rather than opening
        // PIN creation.
        main.lockIcon.performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the service is built from the
        // captured Intent and its start command delivered by hand.
        Robolectric.buildService(MainService.class, service).create().startCommand(0, 1);
    }

    /** Turns the screen off and opens the lock screen that comes up. */
    private UnlockPassCodeActivity screenOff() {
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // idle(0) lets queued main-thread work run before the started-activity check.
        idle(0);
        Intent intent = nextStarted(UnlockPassCodeActivity.class);
        assertNotNull("no lock screen came up", intent);
        // The captured Intent is replayed into the activity build, so its extras reach the lock
        // screen.
        return Robolectric.buildActivity(UnlockPassCodeActivity.class, intent).setup().get();
    }

    /**
     * Clicks each view id in order on the lock screen's root view, the same path a user's taps
     * take through the key listeners.
     */
    private static void type(UnlockPassCodeActivity lock, int... ids) {
        for (int id : ids) {
            lock.rootView.findViewById(id).performClick();
        }
    }

    @Test
    public void rightPinUnlocks() {
        // Seeded before the lock screen is built, since the title text is checked straight after
        // setup.
        prefs("MY_PREFS").edit().putString("KEY_CUSTOM_TEXT_CONTENT", "Hello").commit();
        UnlockPassCodeActivity lock = screenOff();
        assertNull(lock.getActionBar());
        // While locked, current_state is lock and the screen timeout is the lock screen's own
        // value instead of the 30000 baseline.
        assertEquals("lock", prefs("t440soft.preferences").getString("current_state", ""));
        assertEquals("Hello", ((TextView) lock.rootView.findViewById(R.id.fontFamilyTitle)).getText().toString());
        assertEquals(UnlockPassCodeActivity.lockScreenTimeout,
                Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));

        // Four correct digits, then 100 ms idled for the delayed check; afterwards the screen
        // finishes, state reads unlock, count_unlock is 1 and the timeout is 30000 again.
        type(lock, R.id.digit1Button, R.id.digit2Button, R.id.digit3Button, R.id.digit4Button);
        idle(100);

        assertTrue(lock.isFinishing());
        assertEquals("unlock", prefs("t440soft.preferences").getString("current_state", ""));
        assertEquals(1, prefs("t440soft.preferences").getInt("count_unlock", 0));
        assertEquals(30000, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
    }

    @Test
    public void wrongPinVibratesAndClears() {
        UnlockPassCodeActivity lock = screenOff();
        // 9990 is four digits but not 1234, so the check takes the failure branch.
        type(lock, R.id.digit9Button, R.id.digit9Button, R.id.digit9Button, R.id.digit0Button);
        idle(100);
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE));
        // The failure vibrates for 200 ms; the emptied entry is asserted only after a further 300
        // ms has been idled.
        assertEquals(200, vibrator.getMilliseconds());
        idle(300);
        assertEquals("", UnlockPassCodeActivity.getPasscodeBuilder(lock).toString());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void deleteAndLongPressClear() {
        UnlockPassCodeActivity lock = screenOff();
        // Once digits are in, the delete key is expected visible; a click drops only the last
        // digit, 567 to 56, and a long press empties the entry and hides the key again.
        type(lock, R.id.digit5Button, R.id.digit6Button, R.id.digit7Button);
        View delete = lock.rootView.findViewById(R.id.deleteButton);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("56", UnlockPassCodeActivity.getPasscodeBuilder(lock).toString());
        delete.performLongClick();
        assertEquals("", UnlockPassCodeActivity.getPasscodeBuilder(lock).toString());
        assertEquals(View.GONE, delete.getVisibility());
    }

    @Test
    public void callClosesTheLockScreenAndItsEndBringsItBack() {
        UnlockPassCodeActivity lock = screenOff();
        MyOutgoingCallHandler calls = new MyOutgoingCallHandler();
        // The ringing broadcast goes straight to the handler, which finishes the lock screen and
        // sets incomming_state.
        calls.onReceive(app(), new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        // The shadow's call state is set to ringing too, so code that queries TelephonyManager
        // sees the same call as the broadcast.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(lock.isFinishing());
        assertTrue(prefs("t440soft.preferences").getBoolean("incomming_state", false));

        // No lock screen while the call goes on.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertNull(nextStarted(UnlockPassCodeActivity.class));

        // An idle state clears incomming_state and brings up a fresh lock screen without any
        // screen-off broadcast.
        calls.onReceive(app(), new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(prefs("t440soft.preferences").getBoolean("incomming_state", true));
        assertNotNull(nextStarted(UnlockPassCodeActivity.class));
    }

    @Test
    public void oneCallListenerServesEveryResumeAndStopsWithTheScreen() {
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        ActivityController<UnlockPassCodeActivity> lock =
                Robolectric.buildActivity(UnlockPassCodeActivity.class, nextStarted(UnlockPassCodeActivity.class)).setup();
        // Two pause and resume cycles must leave one phone-state registration, and stop plus
        // destroy must remove it.
        lock.pause().resume().pause().resume();
        // Reflection reads the shadow's private map by name; the same map object is asserted on
        // again after destroy.
        Map<?, ?> listeners = ReflectionHelpers.getField(
                shadowOf((TelephonyManager) lock.get().getSystemService(Context.TELEPHONY_SERVICE)), "phoneStateRegistrations");
        assertEquals(1, listeners.size());
        lock.pause().stop().destroy();
        assertEquals(0, listeners.size());
    }

    @Test
    public void lockOffBringsNothingUp() {
        // Second tap with service_enabled true takes the stop branch: the icon deselects, the flag
        // reads false and a screen-off brings up no lock screen.
        main.lockIcon.performClick();
        assertFalse(main.lockIcon.isSelected());
        assertFalse(prefs("t440soft.preferences").getBoolean("service_enabled", true));
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertNull(nextStarted(UnlockPassCodeActivity.class));
    }

    @Test
    public void bootBringsUpTheLockScreenWhichStartsTheService() {
        // The boot receiver is called directly; it starts the lock screen with ACTION_BOOT true,
        // and building that activity is what starts MainService.
        new com.ixnenia.receiver.ReceiverUnLockScreen().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent intent = nextStarted(UnlockPassCodeActivity.class);
        assertTrue(intent.getBooleanExtra("ACTION_BOOT", false));
        Robolectric.buildActivity(UnlockPassCodeActivity.class, intent).setup();
        assertEquals(MainService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }
}
