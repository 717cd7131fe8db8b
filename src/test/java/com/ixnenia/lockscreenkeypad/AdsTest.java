/*
 * Robolectric test of the unlock screen's banner: it seeds the preferences the ad path reads,
 * opens UnlockPassCodeActivity with a stored PIN, checks the banner starts hidden, then drives
 * UnlockBannerController to show it and record when it was opened.
 */
package com.ixnenia.lockscreenkeypad;

import static com.ixnenia.main.AppTestSupport.grantAll;
import static com.ixnenia.main.AppTestSupport.prefs;
import static com.ixnenia.main.AppTestSupport.storePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.UnlockBannerController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void lockScreenBannerShowsAndRecordsWhenOpened() {
        grantAll();
        storePin("1234");
        // commit writes synchronously, so the seeded counts are in place before the activity is
        // built.
        prefs("t440soft.preferences").edit().putInt("count_unlock", 200).putInt("isshowAdsByDevices", 1).commit();
        UnlockPassCodeActivity lock = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
        // Setup alone leaves the banner GONE even with these values; only showBanner makes it
        // visible.
        assertEquals(View.GONE, lock.adView.getVisibility());

        UnlockBannerController controller = new UnlockBannerController(lock);
        controller.showBanner();
        assertEquals(View.VISIBLE, lock.adView.getVisibility());
        controller.saveBannerTime();
        assertTrue(prefs("t440soft.preferences").contains("recent_open_banner"));
    }
}
