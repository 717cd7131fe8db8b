package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * Keypad 6 key of the creation screen; each press also schedules the check.
 */
public final class CreateKey6ClickListener implements View.OnClickListener {
    private CreatePassCodeActivity activity;

    public CreateKey6ClickListener(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appendDigit("6");
        // The digit is added before the check is queued, so that check includes it.
        this.activity.checkPasscodeDelayed();
    }
}
