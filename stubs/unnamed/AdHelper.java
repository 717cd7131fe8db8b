/*
 * Stand-in for the ad network's interstitial. It keeps its listener and serves no ad.
 */
package unnamed;

import android.content.Context;

public class AdHelper {
    public BaseTask task;

    public AdHelper(Context context) {
    }

    /**
     * Names the ad unit to load; none is served for any unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(BaseTask task) {
        this.task = task;
    }

    /**
     * Loads an interstitial for the request; none is served.
     */
    public void load(AdRequest request) {
    }
}
