/*
 * On preference click, opens the theme screen and closes the wallpaper activity.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.ixnenia.wallpaper.ThemeActivity;
import com.ixnenia.wallpaper.Wallpaper;

public final class WallpaperPreferenceClickListener implements Preference.OnPreferenceClickListener {
private Wallpaper wallpaper;

public WallpaperPreferenceClickListener(Wallpaper wallpaper) {
this.wallpaper = wallpaper;
}

@Override
public final boolean onPreferenceClick(Preference preferences) {
Intent i = new Intent(this.wallpaper, ThemeActivity.class);
this.wallpaper.startActivity(i);
this.wallpaper.finish();
// Returning false reports the click as not handled, so the preference's default click handling
// still runs.
return false;
}
}
