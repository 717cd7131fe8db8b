/*
 * Sets up the shared image loader, lists the images bundled under the "imagebackground" assets
 * folder, and turns each name into an asset URI. It then shows them in a view pager whose adapter
 * reads those URIs and display options from this fragment. The fields are package-visible so the
 * adapter and its listeners can use them. The adapter reads imageUrls and displayOptions and sets
 * progressBar. The thumbnail listener writes prefs and reads assetNames by page position. onCreate
 * must therefore finish before onCreateView builds the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ProgressBar;

import java.io.IOException;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class BackgroundGalleryFragment extends Fragment {
/** Equal to MY_PREFS.
 */
public static String PREFS_NAME = "MY_PREFS";
/**
 * Asset URIs, one per asset name at the same index, so one pager position indexes both arrays.
 */
String[] imageUrls;
DisplayImageOptions displayOptions;
ProgressBar progressBar;
private Context context;
private Gallery gallery;
int pageIndex = 0;
SharedPreferences prefs;
/**
 * Bare file names in the assets folder, filled in onCreate.
 */
String assetNames [] = null;

@Override
public void onCreate(Bundle savedState) {
super.onCreate(savedState);
FragmentActivity activity = getActivity();

// Configures the process-wide ImageLoader singleton; the priority of NORM_PRIORITY - 2 keeps
// decoding threads below normal ones.
ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(activity)
.threadPriority(Thread.NORM_PRIORITY - 2);
builder.denyCacheImageMultipleSizesInMemory();
// The disk cache lives in the app cache directory and is capped at 50 * 1024 * 1024 = 52,428,800
// bytes; LIFO serves the most recently requested image first.
builder = builder.discCache(new UnlimitedDiskCache(StorageUtils.getCacheDirectory(activity)))
.discCacheSize(50 * 1024 * 1024)
.tasksProcessingOrder(QueueProcessingType.LIFO);
builder.writeDebugLogs();
ImageLoaderConfiguration config = builder.build();
ImageLoader.getInstance().init(config);

AssetManager assetManager = getActivity().getAssets();

context = getActivity();
try {
this.assetNames = assetManager.list("imagebackground");
} catch (IOException ex) {
ex.printStackTrace();
}

this.imageUrls = new String[assetNames.length];
for (int i = 0; i < assetNames.length; i++) {
String name = assetNames[i];
this.imageUrls[i] = "assets://imagebackground/" + name;
}
DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
optionsBuilder.showImageForEmptyUri(R.drawable.gallery_empty);
optionsBuilder.showImageOnFail(R.drawable.gallery_failed);
// Resetting the view clears a recycled page's old image before the new one loads.
optionsBuilder.resetViewBeforeLoading(true);
optionsBuilder.cacheOnDisc(true);
// EXACTLY scaling plus RGB_565, which uses 2 bytes per pixel instead of 4, keeps decoded bitmaps
// small; the fade-in lasts 300 ms.
optionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
optionsBuilder.considerExifParams(true);
optionsBuilder.displayer(new FadeInBitmapDisplayer(300));
displayOptions = optionsBuilder.build();
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
Bundle savedInstanceState) {

View rootView = inflater.inflate(
R.layout.fragment_gallery_background, container, false);
ViewPager viewPager = (ViewPager) rootView
.findViewById(R.id.background_pager);
gallery = (Gallery) rootView.findViewById(R.id.background_gallery);
// The adapter reads imageUrls and displayOptions, both set in onCreate, which the fragment
// lifecycle runs before onCreateView.
viewPager.setAdapter(new BackgroundPagerAdapter(this));
return rootView;
}

@Override
public void onActivityCreated(Bundle savedInstanceState) {
super.onActivityCreated(savedInstanceState);
}

@Override
public void onPause() {
super.onPause();
}

@Override
public void onResume() {
super.onResume();
}
}
