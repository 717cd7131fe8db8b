/*
 * Routes the main screen's PIN icon by MainActivity.password: an empty string opens
 * CreatePassCodeActivity to set a first PIN, and any other value opens OldPassCodeActivity, where
 * the current PIN must be typed before a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;
import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;
import com.ixnenia.main.MainActivity;

/**
 * Opens PIN creation, or the change screen when a PIN is stored.
 */
public final class PinIconClickListener implements View.OnClickListener {
    private MainActivity activity;

    public PinIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Class screen = this.activity.password.length() == 0 ? CreatePassCodeActivity.class : OldPassCodeActivity.class;
        this.activity.startActivity(new Intent(this.activity, screen));
    }
}
