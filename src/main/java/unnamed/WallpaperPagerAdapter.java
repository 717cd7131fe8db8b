package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import android.support.v4.view.PagerAdapter;

/**
 * Pager adapter that decodes each full-size wallpaper straight from assets.
 */
public final class WallpaperPagerAdapter extends PagerAdapter {
    private String currentPath;
    private Context context = null;
    public List items = null;

    public WallpaperPagerAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Log.d("position", "position: " + i);
        ImageEntry imageEntry = (ImageEntry) this.items.get(i);
        ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.layout_wallpaper_pager, viewGroup,
                false);
        ImageView imageView = (ImageView) viewGroup2.findViewById(R.id.wallpaper_grid_imageView);
        String str = imageEntry.url;
        try {
            InputStream open;
            Context context = this.context;
            // AssetManager takes a relative path: url "a.jpg" opens "wallpaper/a.jpg".
            StringBuilder stringBuilder = new StringBuilder("wallpaper/");
            stringBuilder.append(str);
            open = context.getAssets().open(stringBuilder.toString());
            Drawable createFromStream = Drawable.createFromStream(open, null);
            imageView.setImageDrawable(createFromStream);
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Holds the url of the page built last, which need not be the page on screen.
        this.currentPath = imageEntry.url;
        viewGroup.addView(viewGroup2);
        return viewGroup2;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
