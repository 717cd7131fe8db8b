/*
 * Listens for app-op changes and, only when the system alert window op changes for this app's own
 * package, flips the activity's alert-permission-requested flag.
 */
package unnamed;

import android.app.AppOpsManager;

import com.ixnenia.main.MainActivity;

public final class AlertWindowOpListener implements AppOpsManager.OnOpChangedListener {
private MainActivity activity;

public AlertWindowOpListener(MainActivity activity) {
this.activity = activity;
}

@Override
public final void onOpChanged(String op, String packageName) {
if (this.activity.getPackageName().equals(packageName) && "android:system_alert_window".equals(op)) {
MainActivity.setAlertPermissionRequested(this.activity, !MainActivity.isAlertPermissionRequested(this.activity));
}
}
}
