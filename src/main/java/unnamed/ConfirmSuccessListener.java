package unnamed;

import android.content.Intent;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;
import com.ixnenia.main.MainActivity;

/**
 * After a confirmed passcode, opens the main screen in a new task and closes this one.
 */
public final class ConfirmSuccessListener extends BaseTask {

    private ConfirmPasscodeActivity activity;

    public ConfirmSuccessListener(ConfirmPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed() {
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        // A new task that clears the old one, so Back cannot return to the passcode screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
