/*
 * Applies a gallery page's bundled image as the background. It saves the asset name for the page's
 * position under "imagebackground" and blanks "deviceimagebackground" in the default preferences.
 * It then shows a toast and closes the host activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class ThumbnailClickListener implements View.OnClickListener {
private BackgroundPagerAdapter adapter;
/**
 * Page index fixed at construction; it indexes both the asset name and URI arrays.
 */
private int position;

@Override
public final void onClick(View v) {

this.adapter.fragment.prefs = this.adapter.fragment.getActivity().getSharedPreferences(BackgroundGalleryFragment.PREFS_NAME, Context.MODE_PRIVATE);

SharedPreferences.Editor prefsEditor = this.adapter.fragment.prefs.edit();
prefsEditor.putString("imagebackground",
adapter.fragment.assetNames[this.position]);
prefsEditor.commit();
Log.d("URLIMAGEBACKGROUND", this.adapter.fragment.imageUrls[this.position] + "  " + this.adapter.fragment.assetNames[this.position]);

prefsEditor = PreferenceManager.getDefaultSharedPreferences(this.adapter.fragment.getActivity())
.edit();
prefsEditor.putString("deviceimagebackground", "");
prefsEditor.commit();
Toast.makeText(this.adapter.fragment.getActivity(), this.adapter.fragment.getString(R.string.theme_applied), Toast.LENGTH_SHORT).show();
this.adapter.fragment.getActivity().finish();
}

ThumbnailClickListener(BackgroundPagerAdapter adapter, int position) {
this.adapter = adapter;
this.position = position;
}
}
