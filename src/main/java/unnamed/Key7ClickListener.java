/*
 * Click handler for the keypad's 7 key, giving ConfirmPasscodeActivity one digit per press.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 7 key; each press also calls checkPasscodeDelayed.
 */
public final class Key7ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key7ClickListener(ConfirmPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("7");
        // Runs after addDigit so the check it schedules is set up with the 7 already included.
        this.activity.checkPasscodeDelayed();
    }
}
