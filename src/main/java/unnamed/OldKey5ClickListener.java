package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;

/**
 * Keypad 5 key of the change screen; each press also schedules the check.
 */
public final class OldKey5ClickListener implements View.OnClickListener {
    private OldPassCodeActivity activity;

    public OldKey5ClickListener(OldPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appendDigit("5");
        // Scheduled after appendDigit so the check sees the digit just typed.
        this.activity.checkPasscodeDelayed();
    }
}
