/*
 * Applies the image on the viewer's current page as the background. It stores that entry's URL
 * under "imagebackground" in the viewer's private preferences, blanks "deviceimagebackground" in
 * the default preferences, and shows a confirmation toast. It then returns to the main activity
 * and closes the viewer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.ixnenia.main.MainActivity;
import com.ixnenia.wallpaper.ViewerActivity;

public final class ApplyThemeClickListener implements View.OnClickListener {
private ViewerActivity activity;

public ApplyThemeClickListener(ViewerActivity activity) {
this.activity = activity;
}

@Override
public final void onClick(View button) {
// The pager's current index selects the entry, so the adapter's items list must hold ImageEntry
// objects in page order.
final ImageEntry entry = (ImageEntry) this.activity.adapter.items.get(this.activity.pager.getCurrentItem());
ViewerActivity.setPrefs(this.activity, this.activity.getSharedPreferences(ViewerActivity.PREFS_NAME, Context.MODE_PRIVATE));

SharedPreferences.Editor prefsEditor = ViewerActivity.getPrefs(this.activity).edit();
prefsEditor.putString("imagebackground", entry.url);
prefsEditor.commit();

prefsEditor = PreferenceManager.getDefaultSharedPreferences(this.activity)
.edit();
// The empty string replaces any device image choice, so the URL just saved is the only background
// value left set.
prefsEditor.putString("deviceimagebackground", "");
prefsEditor.commit();
Toast.makeText(this.activity.getApplication(), this.activity.getResources().getString(R.string.theme_applied), Toast.LENGTH_SHORT).show();

Intent intent = new Intent(this.activity, MainActivity.class);
// CLEAR_TOP reuses an existing main activity and drops the activities above it; finish() then also
// closes this viewer.
intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
this.activity.startActivity(intent);
this.activity.finish();
}

}
