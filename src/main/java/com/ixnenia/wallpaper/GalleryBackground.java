/*
 * Shows the background gallery by adding a new BackgroundGalleryFragment as the activity's whole
 * content when it is created.
 */
package com.ixnenia.wallpaper;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.BackgroundGalleryFragment;

/**
 * Hosts the gallery of bundled backgrounds.
 */
public class GalleryBackground extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // android.R.id.content is the window's root content frame, so no layout is inflated.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new BackgroundGalleryFragment()).commit();
    }
}
