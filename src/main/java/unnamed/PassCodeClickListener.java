/*
 * On click, reloads the pass code preference file and reads the stored password. A non-empty value
 * leads to the old pass code screen, and an empty one leads to pass code creation.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;
import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;
import com.ixnenia.main.MainPreferenceActivity;

public final class PassCodeClickListener implements View.OnClickListener {
private MainPreferenceActivity activity;

public PassCodeClickListener(MainPreferenceActivity activity) {
this.activity = activity;
}

@Override
public final void onClick(View v) {
// Get the password.
MainPreferenceActivity.setDefaultPrefs(this.activity,
this.activity.getSharedPreferences(MainPreferenceActivity.prefsName, Context.MODE_PRIVATE));
// With no password stored the lookup gives "", which leads to pass code creation.
String value = MainPreferenceActivity.getDefaultPrefs(this.activity).getString("password", "");
// Any non-empty value counts as an existing password. For example, "1234" opens the old pass code
// screen and "" opens creation.
if (value.length() > 0) {
Intent intent = new Intent(this.activity.appContext, OldPassCodeActivity.class);
this.activity.startActivity(intent);
} else {
Intent intent = new Intent(this.activity.appContext, CreatePassCodeActivity.class);
this.activity.startActivity(intent);
}
}

}
