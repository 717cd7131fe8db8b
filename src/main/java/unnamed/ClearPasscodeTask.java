/*
 * Runnable that wipes the typed passcode, passes 0 to setButtonState and resets the input count to
 * zero on the unlock activity.
 */
package unnamed;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

public final class ClearPasscodeTask implements Runnable {
    private UnlockPassCodeActivity activity;

    public ClearPasscodeTask(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // clear input.
        UnlockPassCodeActivity.getPasscodeBuilder(activity).setLength(0);
        activity.setButtonState(0);

        UnlockPassCodeActivity.resetInputCount(activity, 0);
    }

}
