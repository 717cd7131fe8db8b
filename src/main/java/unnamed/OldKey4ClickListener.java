package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;

/**
 * Keypad 4 key of the change screen; each press also schedules the check.
 */
public final class OldKey4ClickListener implements View.OnClickListener {
    private OldPassCodeActivity activity;

    public OldKey4ClickListener(OldPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appendDigit("4");
        // Scheduled after appendDigit so the check sees the digit just typed.
        this.activity.checkPasscodeDelayed();
    }
}
