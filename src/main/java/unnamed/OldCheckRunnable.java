package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;
import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;

/**
 * Runs shortly after each digit: once four digits are in, the stored password opens PIN creation
 * and any other entry is refused and cleared.
 */
public final class OldCheckRunnable implements Runnable {
    private OldPassCodeActivity activity;

    public OldCheckRunnable(OldPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Below four digits nothing happens; the check simply waits for more input.
        if (OldPassCodeActivity.getCount(this.activity) == 4) {
            // Preferences are fetched again on each check; with no stored password the input is
            // compared to the empty string.
            this.activity.prefs = this.activity.getSharedPreferences(OldPassCodeActivity.PREFS_NAME, Context.MODE_PRIVATE);
            String password = this.activity.prefs.getString("password", "");
            if (OldPassCodeActivity.getInput(this.activity).toString().equals(password)) {
                this.activity.startActivity(new Intent(this.activity, CreatePassCodeActivity.class));
                // Finished so Back from PIN creation does not return to this screen.
                this.activity.finish();
            } else {
                this.activity.resetRunnable.run();
            }
        }
    }
}
