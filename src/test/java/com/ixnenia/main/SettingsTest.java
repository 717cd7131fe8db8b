/*
 * Robolectric tests of the settings screen, opened from the main activity's help icon. The lock is
 * switched by clicking its entries or by writing the service_enabled flag to the
 * t440soft.preferences store. grantAll and storePin fix the outcome: with both, MainService starts
 * or stops and the lock-state icon swaps. With no PIN, pin creation opens instead, and without
 * permissions the screen asks for them.
 */
package com.ixnenia.main;

import static com.ixnenia.main.AppTestSupport.app;
import static com.ixnenia.main.AppTestSupport.click;
import static com.ixnenia.main.AppTestSupport.grantAll;
import static com.ixnenia.main.AppTestSupport.nextStarted;
import static com.ixnenia.main.AppTestSupport.nextStartedFor;
import static com.ixnenia.main.AppTestSupport.open;
import static com.ixnenia.main.AppTestSupport.prefs;
import static com.ixnenia.main.AppTestSupport.startApp;
import static com.ixnenia.main.AppTestSupport.storePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;
import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;
import com.ixnenia.wallpaper.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Every test reaches settings this way. The stored-flag tests call it before writing the
     * preference, so what they assert follows from that write while this screen is open.
     */
    private static MainPreferenceActivity openSettings() {
        startApp().findViewById(R.id.helpIcon).performClick();
        return open(MainPreferenceActivity.class);
    }

    /**
     * Returns the drawable resource id the lock-state icon was created from, read through
     * Robolectric's shadow, so it can be compared with R.drawable ids.
     */
    private static int lockImage(MainPreferenceActivity settings) {
        ImageView icon = (ImageView) settings.findViewById(R.id.lockStateIcon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lockEntryTurnsTheLockOnAndOff() {
        // With permissions granted and a PIN stored, a click on the lock entry toggles the lock
        // instead of opening pin creation or asking for permissions, as the other tests show.
        grantAll();
        storePin("1234");
        MainPreferenceActivity settings = openSettings();
        click(settings, R.id.patternLayout);
        // The default passed is false here and true at the second check, so each assertion passes
        // only if the click actually wrote the flag.
        assertTrue(prefs("t440soft.preferences").getBoolean("service_enabled", false));
        assertEquals(MainService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.circle_green2, lockImage(settings));

        click(settings, R.id.patternLayout);
        assertFalse(prefs("t440soft.preferences").getBoolean("service_enabled", true));
        assertNotNull(shadowOf(app()).getNextStoppedService());
        assertEquals(R.drawable.circle_red2, lockImage(settings));
    }

    @Test
    public void lockAndPinEntriesWithoutPinOpenPinCreation() {
        // No PIN is stored, so both the lock and PIN entries lead to CreatePassCodeActivity, and
        // the flag is not turned on.
        MainPreferenceActivity settings = openSettings();
        click(settings, R.id.patternLayout);
        assertNotNull(nextStarted(CreatePassCodeActivity.class));
        assertFalse(prefs("t440soft.preferences").getBoolean("service_enabled", false));
        click(settings, R.id.pinLayout);
        assertNotNull(nextStarted(CreatePassCodeActivity.class));
    }

    @Test
    public void storedFlagStartsAndStopsTheService() {
        grantAll();
        storePin("1234");
        openSettings();
        // Drops any service started while the app and settings opened, so the next started service
        // can only come from the flag write below.
        shadowOf(app()).clearStartedServices();
        prefs("t440soft.preferences").edit().putBoolean("service_enabled", true).commit();
        assertEquals(MainService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        prefs("t440soft.preferences").edit().putBoolean("service_enabled", false).commit();
        assertNotNull(shadowOf(app()).getNextStoppedService());
    }

    @Test
    public void storedFlagWithoutPinOpensPinCreation() {
        grantAll();
        openSettings();
        prefs("t440soft.preferences").edit().putBoolean("service_enabled", true).commit();
        assertNotNull(nextStarted(CreatePassCodeActivity.class));

        // An empty PIN read back from storage is a new string object, and counts as none too.
        prefs("t440soft.preferences").edit().putBoolean("service_enabled", false).commit();
        storePin(new String(""));
        shadowOf(app()).clearStartedServices();
        // The flag is turned on again with only the empty PIN stored. Pin creation must open and
        // no service may start.
        prefs("t440soft.preferences").edit().putBoolean("service_enabled", true).commit();
        assertNotNull(nextStarted(CreatePassCodeActivity.class));
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void bannerTimeBeforeNoonIsNotRecentAfterIt() {
        assertFalse(AppTestSupport.finishesAtOneAfterBannerAtEleven(SettingsTest::openSettings));
    }

    @Test
    public void storedFlagWithoutPermissionsAsksForThem() {
        // A PIN is stored but grantAll is not called, so the flag write must not start the service
        // or turn the icon green. It must ask for permissions with request code 3 instead.
        storePin("1234");
        MainPreferenceActivity settings = openSettings();
        shadowOf(app()).clearStartedServices();
        prefs("t440soft.preferences").edit().putBoolean("service_enabled", true).commit();
        assertNull(shadowOf(app()).getNextStartedService());
        assertEquals(3, shadowOf(settings).getLastRequestedPermission().requestCode);
        assertEquals(R.drawable.circle_red2, lockImage(settings));
    }

    @Test
    public void entriesOpenTheirScreens() {
        storePin("1234");
        MainPreferenceActivity settings = openSettings();
        // With a PIN stored, the PIN entry opens OldPassCodeActivity rather than pin creation. The
        // policy entry opens a system chooser, which is matched by its action only.
        click(settings, R.id.pinLayout);
        assertNotNull(nextStarted(OldPassCodeActivity.class));
        click(settings, R.id.helpLayout);
        assertNotNull(nextStarted(Wallpaper.class));
        click(settings, R.id.policyLayout);
        assertNotNull(nextStartedFor(Intent.ACTION_CHOOSER));
    }
}
