package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

/**
 * Keypad button that appends the digit 0 and restarts the input reset timer on each press.
 */
public final class Digit0ClickListener implements View.OnClickListener {
    private UnlockPassCodeActivity activity;

    public Digit0ClickListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.appendDigit("0");
        // The digit is added before the check is queued, so that check includes it.
        activity.checkPasscodeDelayed();
    }
}
