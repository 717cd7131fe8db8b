/*
 * Ends the given unlock passcode activity, by calling finish and then onDestroy, when the phone
 * call state becomes ringing or off-hook.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

public final class CallStateListener extends PhoneStateListener {
    private UnlockPassCodeActivity activity;

    public CallStateListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                activity.finish();
                activity.onDestroy();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                activity.finish();
                activity.onDestroy();
                break;
            // Idle and any other state leave the activity open; the ringing and off-hook cases
            // take identical steps.
            default:
                break;
        }
    }
}
