/*
 * Callback for one gallery page's image load. It maps the image loader's failure types to readable
 * toast messages and hides the progress bar it was built with. Whether the load succeeds or fails,
 * that bar is hidden.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Hides its page's progress bar once a load ends and shows a toast when it fails.
 */
final class BackgroundLoadListener extends SimpleImageLoadingListener {
private BackgroundPagerAdapter adapter;
/**
 * This is the bar of the page this listener was made for, captured at construction. Later pages
 * overwriting the fragment's field do not change which bar it hides.
 */
private ProgressBar progressBar;

BackgroundLoadListener(BackgroundPagerAdapter adapter, ProgressBar progressBar) {
this.adapter = adapter;
this.progressBar = progressBar;
}

@Override
public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
String message = null;
// A failure type outside these five cases leaves message null.
switch (failReason.getType()) {
case IO_ERROR:
message = "Input/Output error";
break;
case DECODING_ERROR:
message = "Image can't be decoded";
break;
case NETWORK_DENIED:
message = "Downloads are denied";
break;
case OUT_OF_MEMORY:
message = "Out Of Memory error";
break;
case UNKNOWN:
message = "Unknown error";
break;
}
Toast.makeText(this.adapter.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
// The bar is hidden after the toast, so the spinner stops even when the load fails.
this.progressBar.setVisibility(View.GONE);
}

@Override
public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
this.progressBar.setVisibility(View.GONE);
}
}
