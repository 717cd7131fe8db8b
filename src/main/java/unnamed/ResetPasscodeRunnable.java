/*
 * Clears the passcode entry: it empties the shared buffer, redraws zero dots, then sets the
 * entered count to 0.
 */
package unnamed;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

public final class ResetPasscodeRunnable implements Runnable {
    private ConfirmPasscodeActivity activity;

    public ResetPasscodeRunnable(ConfirmPasscodeActivity confirmPasscodeActivity) {
        this.activity = confirmPasscodeActivity;
    }

    @Override
    public final void run() {
        // Emptied in place, so the builder object itself is kept.
        ConfirmPasscodeActivity.getEntered(this.activity).setLength(0);
        this.activity.updateDots(0);
        ConfirmPasscodeActivity.resetEnteredCount(this.activity, 0);
    }
}
