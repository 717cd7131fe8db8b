/*
 * List adapter that shows wallpaper thumbnails from the app's assets through the universal image
 * loader. Each row uses the same display options, built once in the constructor, plus a
 * FadeInImageListener that fades a URI in only on its first display.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public final class WallpaperAdapter extends ArrayAdapter {
    private Context context;
    private DisplayImageOptions displayOptions;
    private List items;
    private int layoutResId;

    public WallpaperAdapter(Context context, int resource, List list) {
        super(context, R.layout.adapter_wallpaper_item, list);
        this.context = context;
        this.layoutResId = R.layout.adapter_wallpaper_item;
        this.items = list;
        DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();
        displayOptionsBuilder.showImageOnLoading(R.drawable.wallpaper_loading);
        displayOptionsBuilder.showImageForEmptyUri(R.drawable.wallpaper_loading);
        // The loading, empty-URI and failure states all show the same wallpaper_loading
        // placeholder.
        displayOptionsBuilder.showImageOnFail(R.drawable.wallpaper_loading);
        displayOptionsBuilder.cacheInMemory(true);
        displayOptionsBuilder.cacheOnDisk(true);
        displayOptionsBuilder.considerExifParams(true);
        // A 1 ms displayer fade is effectively instant; the visible 500 ms fade comes from
        // FadeInImageListener.
        displayOptionsBuilder.displayer(new FadeInBitmapDisplayer(1));
        this.displayOptions = displayOptionsBuilder.build();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Log.d("nonstop", "nonstop sample");
        View item = View.inflate(this.context, this.layoutResId, null);
        ImageView imageView = (ImageView) item.findViewById(R.id.wallpaper_imageview);
        // The list must hold only ImageEntry objects, or this cast throws ClassCastException.
        ImageEntry imageEntry = (ImageEntry) this.items.get(position);
        ImageLoader.getInstance().displayImage("assets://wallpaper/" + imageEntry.url, imageView, this.displayOptions,
                new FadeInImageListener());
        return item;
    }
}
