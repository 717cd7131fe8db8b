package com.ixnenia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;
import com.ixnenia.main.MainService;

/**
 * Brings up the lock screen when the screen turns off and after boot, while the lock is on, a PIN
 * is stored and no call is under way. The state "lock" lets the end of a call bring it back.
 */
public class ReceiverUnLockScreen extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean boot = Intent.ACTION_BOOT_COMPLETED.equals(action);
        // Every other action is ignored, including screen on, so only screen off and boot can
        // bring the lock up.
        if (!boot && !Intent.ACTION_SCREEN_OFF.equals(action)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("t440soft.preferences", Context.MODE_PRIVATE);
        String password = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("password", "");
        // The empty-string default means no PIN is stored, and no lock is shown then.
        if (!prefs.getBoolean("service_enabled", false) || password.length() == 0
                || prefs.getBoolean("incomming_state", false)) {
            return;
        }
        // commit() writes synchronously, so the state is saved before the activity starts.
        prefs.edit().putString("current_state", "lock").commit();
        Intent lockIntent = new Intent(context, UnlockPassCodeActivity.class);
        // A receiver's context is not an activity, so the new-task flag is required to start one
        // from here.
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (boot) {
            // From API 26 a receiver may not start a service, so the lock screen starts it.
            lockIntent.putExtra("ACTION_BOOT", true);
            if (Build.VERSION.SDK_INT < 26) {
                context.startService(new Intent(context, MainService.class));
            }
        }
        context.startActivity(lockIntent);
    }
}
