/*
 * Manages the ad banner of UnlockPassCodeActivity through its adView. showBanner makes the banner
 * visible and then runs the base version, refreshBanner refreshes it, and saveBannerTime stores
 * the current time of day before refreshing. The last two do nothing when adView is null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

import java.util.Calendar;

/**
 * In charge of banner for UnlockPassCodeActivity.
 */
public final class UnlockBannerController extends BaseTask {
    private UnlockPassCodeActivity activity;

    public UnlockBannerController(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showBanner() {
        activity.adView.setVisibility(View.VISIBLE);
        super.showBanner();
    }

    @Override
    public final void refreshBanner() {
        if (activity.adView != null) {
            activity.adView.refresh();
        }
    }

    @Override
    public final void saveBannerTime() {
        if (activity.adView != null) {
            Calendar c = Calendar.getInstance();
            // seconds elapsed in the current 12-hour period
            int current = c.get(Calendar.HOUR) * 3600 + c.get(Calendar.MINUTE)
                    * 60 + c.get(Calendar.SECOND);
            // Example: at 3:20:15 PM, HOUR is 3, so current is 3 * 3600 + 20 * 60 + 15 = 12015;
            // values stay within 0 to 43199.
            UnlockPassCodeActivity.setUnlockPrefs(activity, activity.getSharedPreferences(
                    "t440soft.preferences",
                    Context.MODE_PRIVATE));
            SharedPreferences.Editor editor = UnlockPassCodeActivity.getUnlockPrefs(activity).edit();
            editor.putInt("recent_open_banner",
                    current);
            editor.commit();
            activity.adView.refresh();
        }
    }

}
