/*
 * Click handler for the keypad's 6 key; every press appends one digit in ConfirmPasscodeActivity.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 6 key; each press also calls checkPasscodeDelayed.
 */
public final class Key6ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key6ClickListener(ConfirmPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("6");
        // Placed after addDigit, so the delayed check is scheduled with the 6 already appended.
        this.activity.checkPasscodeDelayed();
    }
}
