/*
 * Keypad click listener that appends "6" to the unlock activity's entry, then calls
 * checkPasscodeDelayed so the check sees the new digit.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

public final class Digit6ClickListener implements View.OnClickListener {
    private UnlockPassCodeActivity activity;

    public Digit6ClickListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.appendDigit("6");
        activity.checkPasscodeDelayed();
    }
}
