package unnamed;

import android.content.Intent;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;
import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * Runs shortly after each digit: once four digits are in, the confirm screen opens with them as
 * "new_password" and the entry is cleared.
 */
public final class CreateCheckRunnable implements Runnable {
    private CreatePassCodeActivity activity;

    public CreateCheckRunnable(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only an exact count of four opens the confirm screen.
        if (CreatePassCodeActivity.getCount(this.activity) == 4) {
            Intent intent = new Intent(this.activity, ConfirmPasscodeActivity.class);
            intent.putExtra("new_password", CreatePassCodeActivity.getInput(this.activity).toString());
            this.activity.startActivity(intent);
            // The entry is cleared after the start, so this screen is empty on return and the code
            // leaves only in the extra.
            new CreateResetRunnable(this.activity).run();
        }
    }
}
