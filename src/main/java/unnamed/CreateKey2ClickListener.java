package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * Keypad 2 key of the creation screen; each press also schedules the check.
 */
public final class CreateKey2ClickListener implements View.OnClickListener {
    private CreatePassCodeActivity activity;

    public CreateKey2ClickListener(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appendDigit("2");
        // The digit is added before the check is queued, so that check includes it.
        this.activity.checkPasscodeDelayed();
    }
}
