/*
 * Opens the image viewer at the clicked grid position. Before starting the activity, it hands the
 * theme activity's image list to the viewer through a static field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnenia.wallpaper.ThemeActivity;
import com.ixnenia.wallpaper.ViewerActivity;

public final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
private ThemeActivity activity;

public ThemeItemClickListener(ThemeActivity activity) {
this.activity = activity;
}

@Override
public final void onItemClick(AdapterView parent, View view, int position, long id) {
ViewerActivity.imageList = activity.imageList;
Intent i = new Intent(this.activity, ViewerActivity.class);
// ITEM_POS carries the clicked adapter position.
i.putExtra("ITEM_POS", position);
this.activity.startActivity(i);
}
}
