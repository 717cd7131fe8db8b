/*
 * Exercises the main screen: the lock icon that switches the lock service on and off, the
 * permission screen opened at launch, the overlay and write-settings requests made on resume, the
 * icons and menu that open other screens, and the banner-time check. Starts are seen through
 * Robolectric's queues of started activities and services, so each nextStarted call consumes what
 * it reads past. Lock state is read from the "service_enabled" entry of t440soft.preferences.
 */
package com.ixnenia.main;

import static com.ixnenia.main.AppTestSupport.app;
import static com.ixnenia.main.AppTestSupport.grantAll;
import static com.ixnenia.main.AppTestSupport.idle;
import static com.ixnenia.main.AppTestSupport.nextStarted;
import static com.ixnenia.main.AppTestSupport.nextStartedFor;
import static com.ixnenia.main.AppTestSupport.open;
import static com.ixnenia.main.AppTestSupport.prefs;
import static com.ixnenia.main.AppTestSupport.startApp;
import static com.ixnenia.main.AppTestSupport.storePin;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The expected request order matters, because assertArrayEquals compares the arrays element by
     * element.
     */
    private static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Launching the app starts the permission screen, and the test checks that exactly these two
     * permissions are requested.
     */
    private static TedPermissionActivity permissionScreen() {
        startApp();
        TedPermissionActivity screen = open(TedPermissionActivity.class);
        assertArrayEquals(ASKED, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        return screen;
    }

    @Test
    public void lockIconTurnsTheLockOnAndOff() {
        // With a PIN stored, the lock icon toggles: the first click selects it, sets
        // service_enabled and starts MainService, and the second click undoes all three.
        storePin("1234");
        MainActivity main = startApp();
        // This screen has no action bar, unlike the pattern screens.
        assertNull(main.getActionBar());
        main.lockIcon.performClick();
        assertTrue(main.lockIcon.isSelected());
        assertTrue(prefs("t440soft.preferences").getBoolean("service_enabled", false));
        assertEquals(MainService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        main.lockIcon.performClick();
        assertFalse(main.lockIcon.isSelected());
        assertFalse(prefs("t440soft.preferences").getBoolean("service_enabled", true));
        assertEquals(MainService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void lockIconWithoutPinOpensPinCreation() {
        // Without a PIN the lock icon sends the user to PIN creation and leaves service_enabled
        // false.
        MainActivity main = startApp();
        main.lockIcon.performClick();
        assertNotNull(nextStarted(CreatePassCodeActivity.class));
        assertFalse(prefs("t440soft.preferences").getBoolean("service_enabled", false));
    }

    @Test
    public void grantedPermissionsAreReportedBack() {
        // Clearing the log first means the count below covers only this test.
        ShadowLog.clear();
        TedPermissionActivity screen = permissionScreen();
        // The shadow's grants are made to match the granted results passed in just below.
        grantAll();
        screen.onRequestPermissionsResult(10, ASKED, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        // A grant produces exactly one log entry under the PermissionCallback tag, and the screen
        // finishes.
        assertEquals(1, ShadowLog.getLogsForTag("PermissionCallback").size());
    }

    @Test
    public void deniedPermissionsOfferSettings() {
        TedPermissionActivity screen = permissionScreen();
        // Both permissions denied leads to a dialog showing the permissionMessage text.
        screen.onRequestPermissionsResult(10, ASKED, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.permissionMessage), shadowOf(dialog).getMessage().toString());

        // The positive button opens the system's app-details settings for this app's package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent settings = nextStartedFor("android.settings.APPLICATION_DETAILS_SETTINGS");
        assertEquals(Uri.parse("package:com.ixnenia.main"), settings.getData());

        // The dialog object is still used after the positive click, and its negative button closes
        // the permission screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resumeAsksForOverlayAndWriteSettings() {
        // Setting the write-settings app-op to errored makes that permission read as not granted
        // when the screen starts.
        AppOpsManager appOps = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        List<String> asked = new ArrayList<String>();
        // Drains every started activity and collects its action, since several requests are made
        // during setup.
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            asked.add(intent.getAction());
        }
        assertTrue(asked.contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        assertTrue(asked.contains(Settings.ACTION_MANAGE_WRITE_SETTINGS));

        // Back from both screens without granting: neither opens again.
        controller.pause();
        // Each request made for a result is answered with RESULT_CANCELED, the same as a user
        // backing out.
        for (ShadowActivity.IntentForResult sent; (sent = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            shadowOf(main).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        }
        controller.resume();
        // After the cancelled results, resuming must start nothing new.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bannerTimeBeforeNoonIsNotRecentAfterIt() {
        // The helper sets a default time zone whose offset makes the current time read about 1:00,
        // and stores 11 * 3600 seconds (11:00) as the last banner time. The main screen is then
        // expected not to finish.
        assertFalse(AppTestSupport.finishesAtOneAfterBannerAtEleven(AppTestSupport::startApp));
    }

    @Test
    public void iconsOpenTheirScreens() {
        MainActivity main = startApp();
        // Each icon starts its own screen: pattern goes to the edit screen, pin to creation, help
        // to preferences, and policy to customisation.
        main.findViewById(R.id.patternIcon).performClick();
        assertNotNull(nextStarted(LockScreenEditActivity.class));
        main.findViewById(R.id.pinIcon).performClick();
        assertNotNull(nextStarted(CreatePassCodeActivity.class));
        main.findViewById(R.id.helpIcon).performClick();
        assertNotNull(nextStarted(MainPreferenceActivity.class));
        main.findViewById(R.id.policyIcon).performClick();
        assertNotNull(nextStarted(ChangeButtonImageActivity.class));
    }

    @Test
    public void menuOpensPolicyAndBackFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem returns true only when the item was handled. The decline item opens the
        // policy page with ACTION_VIEW, and back then finishes the screen.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_decline_policy));
        Intent policy = nextStartedFor(Intent.ACTION_VIEW);
        assertEquals("https://privacy.example/policy", policy.getDataString());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
