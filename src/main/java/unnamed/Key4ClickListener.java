/*
 * Click handler for the keypad's 4 key; each press passes one digit to ConfirmPasscodeActivity.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 4 key; each press also calls checkPasscodeDelayed.
 */
public final class Key4ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key4ClickListener(ConfirmPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("4");
        // Scheduling follows addDigit, so the check is scheduled with the entry already including
        // this 4.
        this.activity.checkPasscodeDelayed();
    }
}
