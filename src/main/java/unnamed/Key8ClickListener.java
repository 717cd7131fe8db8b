/*
 * Click handler for the keypad's 8 key; each press adds one digit in ConfirmPasscodeActivity.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 8 key; each press also calls checkPasscodeDelayed.
 */
public final class Key8ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key8ClickListener(ConfirmPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("8");
        // The check is scheduled after addDigit, so the 8 is already part of the entry when it is
        // scheduled.
        this.activity.checkPasscodeDelayed();
    }
}
