package unnamed;

import com.ixnenia.main.MainActivity;

/**
 * Loads the main screen's next interstitial once the shown one is closed.
 */
public final class AdLoadListener extends BaseTask {
    private MainActivity activity;

    public AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Runs on every close, so each ad that is shown is followed by a new request.
        MainActivity.requestAd(this.activity);
    }
}
