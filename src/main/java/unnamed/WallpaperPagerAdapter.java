/*
 * ViewPager adapter with one full page per wallpaper entry. instantiateItem inflates a page,
 * decodes the image straight from the app's wallpaper assets, adds the page to the container and
 * returns the view itself as the page key. destroyItem removes that same view.
 */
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
    public final boolean isViewFromObject(View view, Object page) {
        return view.equals(page);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Log.d("position", "position: " + position);
        ImageEntry imageEntry = (ImageEntry) this.items.get(position);
        // Inflated with attachToRoot false, so the explicit addView below attaches it exactly
        // once.
        ViewGroup page = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.layout_wallpaper_pager, container,
                false);
        ImageView imageView = (ImageView) page.findViewById(R.id.wallpaper_grid_imageView);
        try {
            InputStream in = this.context.getAssets().open("wallpaper/" + imageEntry.url);
            imageView.setImageDrawable(Drawable.createFromStream(in, null));
            in.close();
        } catch (IOException e) {
            // An unreadable asset only prints the stack trace; the page is still added, with no
            // image.
            e.printStackTrace();
        }
        // Holds the url of the page most recently instantiated, which need not be the page on
        // screen because the pager also builds neighbouring pages.
        this.currentPath = imageEntry.url;
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }
}
