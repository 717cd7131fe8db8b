/*
 * Builds its layout in code: a ViewPager over the static imageList fills the free height, with an
 * apply button below it. The pager opens at the ITEM_POS extra, or 0 when absent. The static prefs
 * accessors let listener classes reach the private preferences field.
 */
package com.ixnenia.wallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnenia.main.R;

import java.util.List;

import unnamed.ApplyThemeClickListener;
import unnamed.WallpaperPagerAdapter;

/**
 * Pages through the themes from the position tapped; apply makes the shown one the background.
 */
public class ViewerActivity extends Activity {
    /**
     * Where the lock screen reads "imagebackground".
     */
    public static String PREFS_NAME = "MY_PREFS";
    /**
     * Set by the themes grid before it starts this screen.
     */
    public static List imageList;
    public WallpaperPagerAdapter adapter;
    public ViewPager pager;
    private SharedPreferences prefs;

    public static SharedPreferences setPrefs(ViewerActivity activity, SharedPreferences prefs) {
        // Returns the value just assigned, so a caller can store the preferences and use them in
        // one expression.
        return activity.prefs = prefs;
    }

    public static SharedPreferences getPrefs(ViewerActivity activity) {
        return activity.prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        adapter = new WallpaperPagerAdapter(this, imageList);
        pager.setAdapter(adapter);
        // Set after the adapter, since the pager clamps the position to the adapter's item count.
        pager.setCurrentItem(getIntent().getIntExtra("ITEM_POS", 0));
        // Height 0 with weight 1 makes the pager take all the height the button leaves.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button apply = new Button(this);
        apply.setText(R.string.apply);
        apply.setOnClickListener(new ApplyThemeClickListener(this));
        root.addView(apply);
        setContentView(root);
    }
}
