/*
 * Click handler for the keypad's 1 key, feeding one digit per press into ConfirmPasscodeActivity.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 1 key; each press also calls checkPasscodeDelayed.
 */
public final class Key1ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key1ClickListener(ConfirmPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("1");
        // Runs after addDigit, so the check it schedules is set up with the digit just pressed
        // already added.
        this.activity.checkPasscodeDelayed();
    }
}
