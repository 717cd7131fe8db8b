package unnamed;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Passes a confirmation to the activity's adHelper task, once and without retrying.
 */
public final class PasscodeSuccessRunnable implements Runnable {
    private ConfirmPasscodeActivity activity;

    public PasscodeSuccessRunnable(ConfirmPasscodeActivity confirmPasscodeActivity) {
        this.activity = confirmPasscodeActivity;
    }

    @Override
    public final void run() {
        // Confirms only when the ad listener reports ready; otherwise does nothing and does not
        // reschedule itself.
        if (this.activity.adHelper.task.isReady()) {
            this.activity.adHelper.task.onConfirmed();
        }
    }
}
