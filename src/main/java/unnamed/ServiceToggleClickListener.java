/*
 * Toggles the lock service on click, using the activity's in-memory enabled flag rather than the
 * stored preference. When the flag is off and a password is set, it starts the service, saves
 * service_enabled as true, turns the icon green and flips the flag. Without a password it opens
 * pass code creation and changes nothing. When the flag is on, it saves false, stops the service,
 * turns the icon red and flips the flag.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;
import com.ixnenia.main.MainPreferenceActivity;

public final class ServiceToggleClickListener implements View.OnClickListener {
private MainPreferenceActivity activity;

public ServiceToggleClickListener(MainPreferenceActivity activity) {
this.activity = activity;
}

@Override
public final void onClick(View v) {
if (!MainPreferenceActivity.getServiceEnabled(this.activity)) {
// Uses the activity's password field, not a fresh preference read.
if (this.activity.password.length() > 0) {
MainPreferenceActivity.startLockService(this.activity);
SharedPreferences prefs = MainPreferenceActivity.getServicePrefs(this.activity);
SharedPreferences.Editor prefsEditor = prefs.edit();
// Writing service_enabled also notifies any registered preference listeners, such as the
// service-enabled listener.
prefsEditor.putBoolean("service_enabled", true);
prefsEditor.commit();
MainPreferenceActivity.getLockIcon(this.activity).setImageResource(R.drawable.circle_green2);
// This branch runs only while the flag is false, so flipping it sets it to true.
MainPreferenceActivity.setServiceEnabled(this.activity,
!MainPreferenceActivity.getServiceEnabled(this.activity));
return;
} else {
// prompt for the pin number
Intent intent = new Intent(this.activity.appContext,
CreatePassCodeActivity.class);
this.activity.startActivity(intent);
return;
}

} else {
// already enabled, so disable the service
SharedPreferences prefs = MainPreferenceActivity.getServicePrefs(this.activity);
SharedPreferences.Editor prefsEditor = prefs.edit();
prefsEditor.putBoolean("service_enabled", false);
prefsEditor.commit();
MainPreferenceActivity.stopLockService(this.activity);
MainPreferenceActivity.getLockIcon(this.activity).setImageResource(R.drawable.circle_red2);
// This branch runs only while the flag is true, so flipping it sets it to false.
MainPreferenceActivity.setServiceEnabled(this.activity,
!MainPreferenceActivity.getServiceEnabled(this.activity));

}

}
}
