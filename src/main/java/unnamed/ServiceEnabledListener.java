/*
 * Reacts to changes of the service_enabled preference. On API 23 and later, if any of three
 * permissions is missing, it requests them and changes nothing else. Otherwise it starts the lock
 * service when the flag is on and a password exists. With the flag on but no password, it sends
 * the user to pass code creation. With the flag off, it stops the service. When permissions are
 * missing, it only sets the lock icon to red.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;
import com.ixnenia.main.MainPreferenceActivity;

public final class ServiceEnabledListener implements SharedPreferences.OnSharedPreferenceChangeListener {
private MainPreferenceActivity activity;

public ServiceEnabledListener(MainPreferenceActivity activity) {
this.activity = activity;
}

@Override
public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
MainPreferenceActivity.setDefaultPrefs(this.activity,
this.activity.getSharedPreferences(MainPreferenceActivity.prefsName, Context.MODE_PRIVATE));
// The password is read on every preference change, before the key filter below.
String value = MainPreferenceActivity.getDefaultPrefs(this.activity).getString("password", "");
// First check if the key is "service_enabled"
if (key.equals("service_enabled")) {
boolean hasPermissions = true;
if (Build.VERSION.SDK_INT >= 23) {
// The request asks for four permissions, adding external storage writing to the three checked.
// Request code 3 identifies it in the activity's permission result callback.
if (this.activity.appContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
this.activity.appContext.checkSelfPermission(Manifest.permission.PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED ||
this.activity.appContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
String[] permissions = new String[]{
Manifest.permission.READ_PHONE_STATE,
Manifest.permission.WRITE_EXTERNAL_STORAGE,
Manifest.permission.READ_EXTERNAL_STORAGE,
Manifest.permission.PROCESS_OUTGOING_CALLS};
this.activity.requestPermissions(permissions, 3);
hasPermissions = false;
}
}

if (hasPermissions) {
// key is service_enabled here, so this reads the new toggle value, with false when it is absent.
boolean enabled = sp.getBoolean(key, false);
if (enabled) { 
// Service preferences come from the settings file, not the password file, and are loaded before
// the service starts.
MainPreferenceActivity.setServicePrefs(this.activity,
this.activity.getSharedPreferences(MainPreferenceActivity.settingsPrefsName, Context.MODE_PRIVATE));
if (!value.equals("")) {  
// Valid password.
MainPreferenceActivity.startLockService(this.activity);
} else { 
// No valid password.
Intent intent = new Intent(this.activity.appContext,
CreatePassCodeActivity.class);

this.activity.startActivity(intent);
Log.d("serviceEnabledListener", "0");
}
} else {
// Turning the preference off stops the service whether or not a password exists.
MainPreferenceActivity.stopLockService(this.activity);
}

} else {
// permissions missing: show the service as off
MainPreferenceActivity
.setLockIcon(this.activity, (ImageView) this.activity.findViewById(R.id.lockStateIcon));
MainPreferenceActivity.getLockIcon(this.activity).setImageResource(R.drawable.circle_red2);
}
}

}
}
