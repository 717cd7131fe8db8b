/*
 * Click handler that finishes OldPassCodeActivity at once, without running the passcode check on
 * any digits typed so far.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;

/**
 * Closes the screen without checking the typed digits.
 */
public final class OldHintClickListener implements View.OnClickListener {
    private OldPassCodeActivity activity;

    public OldHintClickListener(OldPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
