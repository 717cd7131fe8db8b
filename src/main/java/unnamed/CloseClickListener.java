/*
 * Click handler that finishes the passcode activity it was built with, closing that screen without
 * checking or clearing the entry.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

public final class CloseClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public CloseClickListener(ConfirmPasscodeActivity confirmPasscodeActivity) {
        this.activity = confirmPasscodeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
