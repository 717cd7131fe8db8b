package unnamed;

import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;

/**
 * Empties the typed digits, turns every dot off and zeroes the count.
 */
public final class OldResetRunnable implements Runnable {
    private OldPassCodeActivity activity;

    public OldResetRunnable(OldPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        OldPassCodeActivity.getInput(this.activity).setLength(0);
        this.activity.updateIndicators(0);
        // The count is zeroed with the text, or the next check would count digits no longer typed.
        OldPassCodeActivity.resetCount(this.activity, 0);
    }
}
