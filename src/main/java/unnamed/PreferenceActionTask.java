/*
 * When its task completes, runs the one action chosen by the activity's flags. The flags are
 * checked in order from typeOne to typeFive, and the first equal to 0 wins. The actions are:
 * remove device admin and mark uninstall, go to pass code creation or entry, open the background
 * gallery, pick an image, or open the button-image screen. An ad request follows every time, even
 * when no flag is 0.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;
import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;
import com.ixnenia.main.ChangeButtonImageActivity;
import com.ixnenia.main.MainPreferenceActivity;
import com.ixnenia.wallpaper.GalleryBackground;

public final class PreferenceActionTask extends BaseTask {
private MainPreferenceActivity activity;

public PreferenceActionTask(MainPreferenceActivity activity) {
this.activity = activity;
}

@Override
public final void onComplete() {
// The chain is ordered, so with typeOne and typeThree both 0, only the admin branch runs.
if (this.activity.typeOne == 0) {
DevicePolicyManager devicePolicyManager = (DevicePolicyManager) this.activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
devicePolicyManager.removeActiveAdmin(null);
SharedPreferences prefs = MainPreferenceActivity.getServicePrefs(this.activity);
SharedPreferences.Editor prefsEditor = prefs.edit();
// The uninstall mark goes to the service preferences, the same store that holds service_enabled.
prefsEditor.putBoolean("uninstall", true);
prefsEditor.commit();

} else if (this.activity.typeTwo == 0) {
MainPreferenceActivity.setDefaultPrefs(this.activity, this.activity.getSharedPreferences(MainPreferenceActivity.prefsName, Context.MODE_PRIVATE));
String value = MainPreferenceActivity.getDefaultPrefs(this.activity).getString("password", "");
// A null or empty password means none is set, so the user must create one first.
if (value == null || value.equals("")) {
Intent intent = new Intent(this.activity.appContext, CreatePassCodeActivity.class);
this.activity.startActivity(intent);
} else {
Intent intent = new Intent(this.activity.appContext, OldPassCodeActivity.class);
this.activity.startActivity(intent);
}

} else if (this.activity.typeThree == 0) {
Intent intent = new Intent(this.activity.appContext, GalleryBackground.class);
this.activity.startActivity(intent);
} else if (this.activity.typeFour == 0) {
Intent intent = new Intent();
intent.setType("image/*");
intent.setAction(Intent.ACTION_GET_CONTENT);
intent = Intent.createChooser(intent, "Select Picture");
// Request code 1 identifies this image pick when the result returns to the activity's
// onActivityResult.
this.activity.startActivityForResult(intent, 1);
} else if (this.activity.typeFive == 0) {
Intent intent = new Intent(this.activity.appContext, ChangeButtonImageActivity.class);
this.activity.startActivity(intent);
}
// Runs after whichever branch was taken.
MainPreferenceActivity.requestAd(this.activity);
}
}
