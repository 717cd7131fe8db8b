/*
 * Stand-in for the ad network's interstitial. It keeps its listener and serves no ad.
 */
package unnamed;

import android.content.Context;

public class AdHelper {
    public BaseTask task;
    private String adUnitId;

    public AdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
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
