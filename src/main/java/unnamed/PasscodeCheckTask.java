/*
 * Runs the passcode check for the unlock activity by comparing its typed buffer with password. A
 * match records the unlock in a second preferences file, restores the saved screen-off timeout
 * when it differs from lockScreenTimeout, closes the activity and, if little heap is left, posts
 * exitRunnable. A mismatch at least passwordLength and at least four characters long vibrates,
 * shakes the keypad group and posts clearRunnable; shorter entries are left for more typing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

public final class PasscodeCheckTask implements Runnable {
    private UnlockPassCodeActivity activity;

    public PasscodeCheckTask(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Vibrator vibrator = (Vibrator) activity
                .getSystemService(Context.VIBRATOR_SERVICE);
        activity.appPrefs = activity.getSharedPreferences(
                UnlockPassCodeActivity.prefsName, Context.MODE_PRIVATE);
        if (activity.passcodeBuilder.toString().equals(
                activity.password)) {
            // ok
            long now = System.currentTimeMillis();
            activity.unlockPrefs = activity
                    .getSharedPreferences("t440soft.preferences",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.unlockPrefs
                    .edit();
            editor.putString("current_state", "unlock");
            editor.putBoolean("incomming_state", false);
            editor.putLong("recent_unlock", now);
            // The count grows only while it is at most adUnlockThreshold, so it stops at threshold
            // + 1; with threshold 5, a count of 5 becomes 6 and then stays at 6.
            if (activity.unlockCount <= activity.adUnlockThreshold) {
                editor.putInt("count_unlock", activity.unlockCount + 1);
            }
            editor.commit();
            // restore the system screen timeout
            int turnoffTime = activity.appPrefs.getInt(
                    "system_turn_off_time", UnlockPassCodeActivity.lockScreenTimeout);
            // A missing value defaults to lockScreenTimeout and so skips the write; a failing
            // write, such as a SecurityException without the settings permission, is ignored.
            if (turnoffTime != UnlockPassCodeActivity.lockScreenTimeout) {
                try {
                    Settings.System.putInt(activity.getContentResolver(),
                            Settings.System.SCREEN_OFF_TIMEOUT, turnoffTime);
                } catch (Exception e) {
                }
            }
            // unlock screen
            activity.finish();
            activity.onDestroy();

            // Values are in MiB and free is max minus the current heap size: with max 256 and
            // total 220, free is 36, which is under 256 / 5 = 51, so exitRunnable runs after 300
            // ms.
            long max = Runtime.getRuntime().maxMemory() / 1024 / 1024;
            long total = Runtime.getRuntime().totalMemory() / 1024 / 1024;
            long free = max - total;
            if (free < max / 5) {
                Handler h = new Handler();
                h.postDelayed(activity.exitRunnable, 300);
            }
        } else {
            // wrong
            if (activity.passcodeBuilder.length() >= activity.passwordLength
                    && activity.passcodeBuilder.length() >= 4) {
                Log.d("pwd_length", "pwd_length: " + activity.passwordLength);
                vibrator.vibrate(200);
                Handler handler = new Handler();
                Animation shake = AnimationUtils.loadAnimation(activity,
                        R.anim.shake);
                activity.rootView.findViewById(
                        R.id.activity_lock_passcode_group).startAnimation(
                        shake);
                handler.postDelayed(activity.clearRunnable, 220);
            }
        }
    }

}
