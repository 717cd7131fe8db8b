package com.ixnenia.wallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ixnenia.main.R;

import unnamed.WallpaperPreferenceClickListener;

/**
 * Wallpaper choices: the themes grid and the gallery of bundled backgrounds.
 */
public class Wallpaper extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.wallpaper);
        // findPreference gives null if the xml has no "themes" key, so that key must stay in
        // R.xml.wallpaper.
        findPreference("themes").setOnPreferenceClickListener(new WallpaperPreferenceClickListener(this));
    }
}
