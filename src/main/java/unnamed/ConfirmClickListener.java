package unnamed;

import android.view.View;

import com.ixnenia.main.LockScreenConfirmActivity;

/**
 * Confirm on the confirm screen: saves the drawn pattern and restarts the lock service.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    private LockScreenConfirmActivity activity;

    public ConfirmClickListener(LockScreenConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The pattern is saved before the restart, so the new one is in place when the service
        // begins again.
        LockScreenConfirmActivity.storeLockPattern(this.activity, this.activity, this.activity.savedPattern);
        LockScreenConfirmActivity.restart(this.activity);
    }
}
