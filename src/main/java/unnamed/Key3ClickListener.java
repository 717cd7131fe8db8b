/*
 * Click handler for the keypad's 3 key, adding one digit per press to ConfirmPasscodeActivity's
 * entry.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 3 key; each press also calls checkPasscodeDelayed.
 */
public final class Key3ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key3ClickListener(ConfirmPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("3");
        // Ordered after addDigit so the delayed check is scheduled with the 3 already appended.
        this.activity.checkPasscodeDelayed();
    }
}
