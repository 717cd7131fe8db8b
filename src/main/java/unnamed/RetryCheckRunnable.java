package unnamed;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

public final class RetryCheckRunnable implements Runnable {
    private ConfirmPasscodeActivity activity;

    public RetryCheckRunnable(ConfirmPasscodeActivity confirmPasscodeActivity) {
        this.activity = confirmPasscodeActivity;
    }

    @Override
    public final void run() {
        // Confirms only when the header task reports ready; otherwise does nothing and does not
        // reschedule itself.
        if (this.activity.header.task.isReady()) {
            this.activity.header.task.onConfirmed();
        }
    }
}
