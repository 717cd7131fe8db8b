/*
 * Negative action for the reset dialog; run does nothing, so pressing no only dismisses the
 * dialog.
 */
package unnamed;

import com.ixnenia.main.ChangeButtonImageActivity;

public final class ResetCancelTask implements Runnable {
    private ChangeButtonImageActivity activity;

    ResetCancelTask(ChangeButtonImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
