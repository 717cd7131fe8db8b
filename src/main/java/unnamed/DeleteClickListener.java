package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

/**
 * Delete key of the lock screen: drops the last digit typed.
 */
public final class DeleteClickListener implements View.OnClickListener {
    private UnlockPassCodeActivity activity;

    public DeleteClickListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Empty input does nothing; otherwise the count and the text each drop by one.
        StringBuilder passcode = UnlockPassCodeActivity.getPasscodeBuilder(activity);
        if (passcode.length() > 0) {
            // The count and the text drop together, so the count keeps matching the input length.
            UnlockPassCodeActivity.decrementInputCount(activity);
            passcode.deleteCharAt(passcode.length() - 1);
            // The buttons are redrawn from the reduced count.
            activity.setButtonState(UnlockPassCodeActivity.getInputCount(activity));
        }
    }
}
