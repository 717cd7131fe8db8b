/*
 * Click handler for the keypad's 5 key, sending one digit per press to ConfirmPasscodeActivity.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Keypad 5 key; each press also calls checkPasscodeDelayed.
 */
public final class Key5ClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public Key5ClickListener(ConfirmPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addDigit("5");
        // Comes after addDigit so the scheduled check is set up with the 5 already in place.
        this.activity.checkPasscodeDelayed();
    }
}
