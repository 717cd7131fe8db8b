package unnamed;

import android.app.Activity;

/**
 * Sets a pattern screen's layout; the screen wires its own pattern view to the listener.
 */
public final class ActivityHelper {

    public static void attachPatternView(Activity activity, int layoutResId, PatternListener listener) {
        // This replaces whatever content the activity already shows.
        activity.setContentView(layoutResId);
    }
}
