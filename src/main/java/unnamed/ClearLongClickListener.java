/*
 * A long press clears the passcode entry: the count is set to 0, the buffer is replaced by an
 * empty builder and the dots are redrawn.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

public final class ClearLongClickListener implements View.OnLongClickListener {
    private ConfirmPasscodeActivity activity;

    public ClearLongClickListener(ConfirmPasscodeActivity confirmPasscodeActivity) {
        this.activity = confirmPasscodeActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ConfirmPasscodeActivity.resetEnteredCount(this.activity, 0);
        ConfirmPasscodeActivity.setEntered(this.activity, new StringBuilder());
        this.activity.updateDots(ConfirmPasscodeActivity.getEnteredCount(this.activity));
        // Returning false leaves the long press unconsumed, so a normal click may follow it.
        return false;
    }
}
