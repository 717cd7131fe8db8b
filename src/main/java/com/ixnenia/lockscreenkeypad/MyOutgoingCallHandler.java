/*
 * Records phone-call activity for the lock screen in the "t440soft.preferences" store. An
 * outgoing-call broadcast, a ringing state or an off-hook state sets "incomming_state" to true,
 * and an idle state sets it to false. Each of these also stamps "incomming_recent" with the
 * current time. On idle, if "current_state" reads "lock", UnlockPassCodeActivity is started again.
 */
package com.ixnenia.lockscreenkeypad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

public class MyOutgoingCallHandler extends BroadcastReceiver {
    private SharedPreferences prefs;
    private Boolean incomingState;
    private static String PREFS_NAME = "t440soft.preferences";
    private int counter = 0;

    public MyOutgoingCallHandler() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // state is read first but used only after the outgoing-call check, and that branch returns
        // without it.
        String state = intent.getExtras().getString("state");
        long now = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            incomingState = true;
            editor.putBoolean("incomming_state", incomingState);
            editor.putLong("incomming_recent", now);
            // commit writes synchronously, so the flag and time are stored before onReceive
            // returns.
            editor.commit();
            return;
        }
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
        	incomingState = true;
            editor.putBoolean("incomming_state", incomingState);
            editor.putLong("incomming_recent", now);
            editor.commit();
            return;
        }
        if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
        	incomingState = true;
            editor.putBoolean("incomming_state", incomingState);
            editor.putLong("incomming_recent", now);
            editor.commit();
            return;
        }
        // Any state value other than ringing, off-hook or idle leaves the preferences unchanged.
        if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            incomingState = false;
            
            editor.putBoolean("incomming_state", incomingState);
            editor.putLong("incomming_recent", now);
            editor.commit();
            
            // Bring the lock screen back once the call has ended
            if (prefs.getString("current_state", "").equals("lock")) {
            	Intent startIntent = new Intent(context, UnlockPassCodeActivity.class);
                // An activity started from a receiver's context has no calling task, so NEW_TASK
                // is required.
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);
            }
        }
        
    }
};
