package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

/**
 * Keypad button that appends the digit 1 and restarts the input reset timer on each press.
 */
public final class Digit1ClickListener implements View.OnClickListener {
    private UnlockPassCodeActivity activity;

    public Digit1ClickListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.appendDigit("1");
        // The digit is added before the check is queued, so that check includes it.
        activity.checkPasscodeDelayed();
    }
}
