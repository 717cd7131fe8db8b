/*
 * Click handler for the 9 key. It appends "9" to the passcode entry before checkPasscodeDelayed
 * runs, so the check includes this press.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 9 key; each press also calls checkPasscodeDelayed.
 */
public final class Key9ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key9ClickListener(ConfirmPasscodeActivity confirmPasscodeActivity) {
        this.activity = confirmPasscodeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("9");
        this.activity.checkPasscodeDelayed();
    }
}
