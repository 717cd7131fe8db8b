package unnamed;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * Empties the typed digits, turns every dot off and zeroes the count.
 */
public final class CreateResetRunnable implements Runnable {
    private CreatePassCodeActivity activity;

    public CreateResetRunnable(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The builder is emptied in place, so anything holding the same builder also sees it
        // empty.
        CreatePassCodeActivity.getInput(this.activity).setLength(0);
        this.activity.updateIndicators(0);
        CreatePassCodeActivity.resetCount(this.activity, 0);
    }
}
