package unnamed;

import android.util.Log;

import com.ixnenia.main.MainActivity;

/**
 * Hears from the permission screen once the main screen's permissions are granted.
 */
public final class PermissionCallback implements PermissionListener {
    private MainActivity activity;

    public PermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Only logs; nothing on the main screen changes when permissions are granted.
        Log.d("PermissionCallback", "permissions granted for " + this.activity.getPackageName());
    }
}
