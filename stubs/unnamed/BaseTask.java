/*
 * Stand-in for the ad network's listener, which the app's own ad listeners extend. The network
 * calls these as it loads, shows and closes ads; the stand-in network serves no ad and calls none.
 */
package unnamed;

public abstract class BaseTask {

    /** An interstitial was closed. */
    public void onComplete() {
    }

    /** The user went on past an interstitial. */
    public void onConfirmed() {
    }

    /** A banner was loaded. */
    public void showBanner() {
    }

    /** A banner failed to load. */
    public void refreshBanner() {
    }

    /** A banner was opened. */
    public void saveBannerTime() {
    }

    /** Whether the flow may go on now; with no ad to wait for, it always may. */
    public boolean isReady() {
        return true;
    }
}
