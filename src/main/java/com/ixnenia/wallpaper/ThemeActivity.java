/*
 * Lists each file under the wallpaper assets folder as an ImageEntry holding its name, then shows
 * them in a three-column grid whose adapter is given imageList.
 */
package com.ixnenia.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageEntry;
import unnamed.ThemeItemClickListener;
import unnamed.WallpaperAdapter;

/**
 * Grid of the wallpapers bundled under assets/wallpaper; a tap opens the viewer at that image.
 */
public class ThemeActivity extends Activity {
    /**
     * Filled in onCreate; the adapter is handed this same list.
     */
    public List imageList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image loader singleton is set up with default settings before the adapter is made.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        try {
            for (String name : getAssets().list("wallpaper")) {
                ImageEntry entry = new ImageEntry();
                entry.url = name;
                imageList.add(entry);
            }
        } catch (IOException e) {
            // If listing fails, the grid is still shown with the entries added so far, possibly
            // none.
            e.printStackTrace();
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new WallpaperAdapter(this, 0, imageList));
        grid.setOnItemClickListener(new ThemeItemClickListener(this));
        setContentView(grid);
    }
}
