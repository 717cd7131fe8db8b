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
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so Back cannot return to the passcode
        // screen.
        intent.addFlags(268468224);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
