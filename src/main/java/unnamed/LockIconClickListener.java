/*
 * Treats the main screen's lock icon as a switch: with no stored password it opens
 * CreatePassCodeActivity, otherwise it stops or starts the lock service according to
 * service_enabled and mirrors the new state in the icon's selected flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;
import com.ixnenia.main.MainActivity;

/**
 * Turns the lock on or off from the main screen; with no PIN stored it opens PIN creation instead.
 */
public final class LockIconClickListener implements View.OnClickListener {
    private MainActivity activity;

    public LockIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The empty-password case is checked first, so this click never starts the service before
        // a PIN exists.
        if (this.activity.password.length() == 0) {
            this.activity.startActivity(new Intent(this.activity, CreatePassCodeActivity.class));
        } else if (MainActivity.getServicePrefs(this.activity).getBoolean("service_enabled", false)) {
            MainActivity.stopLockService(this.activity);
            this.activity.lockIcon.setSelected(false);
        } else {
            MainActivity.startLockService(this.activity);
            this.activity.lockIcon.setSelected(true);
        }
    }
}
