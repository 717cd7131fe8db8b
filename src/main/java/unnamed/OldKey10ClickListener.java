package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;

/**
 * Keypad 0 key of the change screen; each press also schedules the check.
 */
public final class OldKey10ClickListener implements View.OnClickListener {
    private OldPassCodeActivity activity;

    public OldKey10ClickListener(OldPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tenth key types 0.
        this.activity.appendDigit("0");
        // Scheduled after appendDigit so the check includes this digit.
        this.activity.checkPasscodeDelayed();
    }
}
