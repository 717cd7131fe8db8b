package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

/**
 * Runs shortly after each digit: once four digits are in, they are checked against the code typed
 * on the creation screen. A match is stored as "password" and confirmed; a mismatch vibrates, says
 * so and clears the entry.
 */
public final class ConfirmCheckRunnable implements Runnable {
    private ConfirmPasscodeActivity activity;

    public ConfirmCheckRunnable(ConfirmPasscodeActivity confirmPasscodeActivity) {
        this.activity = confirmPasscodeActivity;
    }

    @Override
    public final void run() {
        // The check waits for four digits; any count of four or more goes on to the comparison.
        if (ConfirmPasscodeActivity.getEnteredCount(this.activity) < 4) {
            return;
        }
        String entered = ConfirmPasscodeActivity.getEntered(this.activity).toString();
        if (entered.equals(this.activity.newPassword)) {
            // commit() saves the PIN synchronously, before the success step runs.
            this.activity.prefs.edit().putString("password", entered).commit();
            this.activity.successRunnable.run();
        } else {
            ((Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
            Toast.makeText(this.activity, R.string.passcode_mismatch, Toast.LENGTH_SHORT).show();
            this.activity.errorRunnable.run();
        }
    }
}
