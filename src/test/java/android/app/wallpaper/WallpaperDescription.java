package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this class of Android 16 in its method signatures;
 * Android 15 lacks it, so WallpaperManager cannot load without this empty stand-in on the test
 * classpath.
 */
public final class WallpaperDescription {
}
