package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * Keypad 5 key of the creation screen; each press also schedules the check.
 */
public final class CreateKey5ClickListener implements View.OnClickListener {
    private CreatePassCodeActivity activity;

    public CreateKey5ClickListener(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appendDigit("5");
        // The digit is added before the check is queued, so that check includes it.
        this.activity.checkPasscodeDelayed();
    }
}
