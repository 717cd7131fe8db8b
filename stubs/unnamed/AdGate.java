/*
 * Stand-in for the ad network's check whether an interstitial should show now. The stand-in
 * network has none to show.
 */
package unnamed;

import android.content.Context;

public class AdGate {

    public static boolean shouldShow(Context context) {
        return false;
    }
}
