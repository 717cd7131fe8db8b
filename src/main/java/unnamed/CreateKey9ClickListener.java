package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * Keypad 9 key of the creation screen; each press also schedules the check.
 */
public final class CreateKey9ClickListener implements View.OnClickListener {
    private CreatePassCodeActivity activity;

    public CreateKey9ClickListener(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appendDigit("9");
        // The digit is added before the check is queued, so that check includes it.
        this.activity.checkPasscodeDelayed();
    }
}
