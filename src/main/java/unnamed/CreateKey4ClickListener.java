package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * Keypad 4 key of the creation screen; each press also schedules the check.
 */
public final class CreateKey4ClickListener implements View.OnClickListener {
    private CreatePassCodeActivity activity;

    public CreateKey4ClickListener(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appendDigit("4");
        // The digit is added before the check is queued, so that check includes it.
        this.activity.checkPasscodeDelayed();
    }
}
