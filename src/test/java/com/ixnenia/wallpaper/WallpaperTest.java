/*
 * Robolectric tests of three ways to set the lock-screen background: a bundled theme picked
 * through ThemeActivity and ViewerActivity, a gallery image set from GalleryBackground's pager,
 * and a device picture picked from settings. Each test checks imagebackground in MY_PREFS and
 * deviceimagebackground in the default preferences, where setting one empties the other. It then
 * compares the lock screen's centre pixel with an expected colour.
 */
package com.ixnenia.wallpaper;

import static com.ixnenia.main.AppTestSupport.app;
import static com.ixnenia.main.AppTestSupport.grantAll;
import static com.ixnenia.main.AppTestSupport.idle;
import static com.ixnenia.main.AppTestSupport.nextStarted;
import static com.ixnenia.main.AppTestSupport.open;
import static com.ixnenia.main.AppTestSupport.prefs;
import static com.ixnenia.main.AppTestSupport.startApp;
import static com.ixnenia.main.AppTestSupport.storePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;
import com.ixnenia.main.MainActivity;
import com.ixnenia.main.MainPreferenceActivity;
import com.ixnenia.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ImageEntry;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static Wallpaper openWallpaper() {
        startApp().findViewById(R.id.helpIcon).performClick();
        open(MainPreferenceActivity.class).findViewById(R.id.helpLayout).performClick();
        return open(Wallpaper.class);
    }

    /** The lock screen's background colour at its centre. */
    private static int lockScreenColour() {
        // Permissions and a PIN are set first, then the lock activity is built fresh, so it reads
        // whatever background the preferences hold at that moment.
        grantAll();
        storePin("1234");
        UnlockPassCodeActivity lock = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
        ImageView background = (ImageView) lock.rootView.findViewById(R.id.background_wallpaper);
        // The cast assumes the background view holds a BitmapDrawable; any other drawable fails
        // with ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) background.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Passes when red, green and blue each differ by less than 8, and alpha is ignored. For
     * example, expected 0x1a237e and actual 0xff1f2a80 differ by 5, 7 and 2, so they pass. The
     * message prints both values in hex.
     */
    private static void assertColourNear(int expected, int actual) {
        assertTrue(String.format("%06x vs %06x", expected, actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    private static int spinnersShowing(ViewPager pager) {
        int showing = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            showing += pager.getChildAt(i).findViewById(R.id.background_progress).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return showing;
    }

    @Test
    public void themeIsAppliedAndDrawnOnTheLockScreen() {
        Wallpaper wallpaper = openWallpaper();
        // Position 0 of the list opens the themes screen; in the gallery test, position 1 opens
        // GalleryBackground.
        wallpaper.getListView().performItemClick(null, 0, 0);
        ThemeActivity themes = open(ThemeActivity.class);
        // Finds the position of the 15.jpg entry. If the list has none, get throws and the test
        // fails before any click.
        int position = themes.imageList.indexOf(themes.imageList.stream()
                .filter(entry -> ((ImageEntry) entry).url.equals("15.jpg")).findFirst().get());
        GridView grid = (GridView) ((ViewGroup) themes.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, position, position);
        ViewerActivity viewer = open(ViewerActivity.class);
        assertEquals(position, viewer.pager.getCurrentItem());

        ((ViewGroup) viewer.pager.getParent()).getChildAt(1).performClick();
        // The other key is read with a null default, so this assertion proves it was written as an
        // empty string rather than left absent.
        assertEquals("15.jpg", prefs("MY_PREFS").getString("imagebackground", ""));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app()).getString("deviceimagebackground", null));
        assertNotNull(nextStarted(MainActivity.class));
        assertColourNear(0x1a237e, lockScreenColour());
    }

    @Test
    public void galleryBackgroundIsSet() throws Exception {
        // Seeds an old device URI so the later check shows that the gallery choice clears it.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("deviceimagebackground", "file:///old.png").commit();
        Wallpaper wallpaper = openWallpaper();
        wallpaper.getListView().performItemClick(null, 1, 1);
        GalleryBackground gallery = open(GalleryBackground.class);
        idle(0);
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.background_pager);
        // Each page's spinner goes once its own image has loaded.
        for (int wait = 0; wait < 100 && spinnersShowing(pager) > 0; wait++) {
            // Polls up to 100 times with 50 ms sleeps, about 5 seconds in all, and runs the main
            // looper after each sleep so loaded images reach their pages. The assertion after the
            // loop fails if any spinner is still visible.
            Thread.sleep(50);
            idle(0);
        }
        assertEquals(0, spinnersShowing(pager));
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A child whose left edge equals the pager's scroll offset is the page on screen, so
            // only that page's set button is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).findViewById(R.id.background_set_button).performClick();
            }
        }

        assertEquals("bg1.jpg", prefs("MY_PREFS").getString("imagebackground", ""));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app()).getString("deviceimagebackground", null));
        assertTrue(gallery.isFinishing());
        assertColourNear(0x4a148c, lockScreenColour());
    }

    @Test
    public void pickedPictureIsStoredAndDrawnOnTheLockScreen() throws Exception {
        // A 40 by 40 bitmap filled with 0xff00ff00 is saved as a PNG, so the lock screen's centre
        // pixel must come out near 0x00ff00.
        File picture = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff00ff00);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Seeds a bundled name so the test can show that a cancelled pick keeps it and an accepted
        // pick empties it.
        prefs("MY_PREFS").edit().putString("imagebackground", "16.jpg").commit();
        startApp().findViewById(R.id.helpIcon).performClick();
        MainPreferenceActivity settings = open(MainPreferenceActivity.class);
        settings.findViewById(R.id.policyLayout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals("image/*", ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("16.jpg", prefs("MY_PREFS").getString("imagebackground", null));
        assertNull(PreferenceManager.getDefaultSharedPreferences(app()).getString("deviceimagebackground", null));
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(Uri.fromFile(picture).toString(),
                PreferenceManager.getDefaultSharedPreferences(app()).getString("deviceimagebackground", ""));
        assertEquals("", prefs("MY_PREFS").getString("imagebackground", null));
        assertColourNear(0x00ff00, lockScreenColour());
    }
}
