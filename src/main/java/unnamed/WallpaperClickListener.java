/*
 * On click, opens the wallpaper screen from the main preference activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnenia.main.MainPreferenceActivity;
import com.ixnenia.wallpaper.Wallpaper;

public final class WallpaperClickListener implements View.OnClickListener {
private MainPreferenceActivity activity;

public WallpaperClickListener(MainPreferenceActivity activity) {
this.activity = activity;
}

@Override
public final void onClick(View v) {
Intent i = new Intent(this.activity, Wallpaper.class);
this.activity.startActivity(i);
}
}
