/*
 * Click handler for the keypad's 2 key; every press hands a single digit to
 * ConfirmPasscodeActivity.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 2 key; each press also calls checkPasscodeDelayed.
 */
public final class Key2ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key2ClickListener(ConfirmPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("2");
        // The check is scheduled only after addDigit, so the new 2 is already part of the entry.
        this.activity.checkPasscodeDelayed();
    }
}
