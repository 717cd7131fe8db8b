/*
 * Click handler for the 0 key. It appends "0" to the passcode entry before checkPasscodeDelayed
 * runs, so the check includes this press.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 0 key; each press also calls checkPasscodeDelayed.
 */
public final class Key0ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key0ClickListener(ConfirmPasscodeActivity confirmPasscodeActivity) {
        this.activity = confirmPasscodeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("0");
        this.activity.checkPasscodeDelayed();
    }
}
