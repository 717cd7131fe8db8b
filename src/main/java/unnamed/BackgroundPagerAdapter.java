/*
 * Pager adapter for the background gallery, with one page per asset URI in the fragment. Each page
 * is inflated with an image view, a progress bar and a set button. Instantiating a page starts an
 * asynchronous image load whose listener holds that page's own bar. It also binds the button to a
 * listener that applies the image at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.support.v4.view.PagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

final class BackgroundPagerAdapter extends PagerAdapter {
final BackgroundGalleryFragment fragment;
private LayoutInflater inflater;

BackgroundPagerAdapter(BackgroundGalleryFragment fragment) {
this.fragment = fragment;
inflater = LayoutInflater.from(fragment.getActivity());
}

@Override
public void destroyItem(ViewGroup container, int position, Object page) {
// Pages are the inflated layouts returned by instantiateItem, so removing the object removes the
// page from the pager.
container.removeView((View) page);
}

@Override
public int getCount() {
// The count follows the fragment's URI array, which onCreate fills before the pager receives this
// adapter.
return fragment.imageUrls.length;
}

@Override
public Object instantiateItem(ViewGroup view, int position) {
View imageLayout = inflater.inflate(R.layout.gallery_background_page,
view, false);
assert imageLayout != null;
ImageView imageView = (ImageView) imageLayout.findViewById(R.id.background_image);
Button buttonSet = (Button) imageLayout.findViewById(R.id.background_set_button);
// The fragment keeps only the latest page's progress bar; each page's load callbacks hide that
// page's own.
fragment.progressBar = (ProgressBar) imageLayout.findViewById(R.id.background_progress);
ImageLoader.getInstance().displayImage(fragment.imageUrls[position], imageView,
fragment.displayOptions, new BackgroundLoadListener(this, fragment.progressBar));
// Each page's listener captures its own position, so the button applies the image shown on that
// page.
buttonSet.setOnClickListener(new ThumbnailClickListener(this,
position));
view.addView(imageLayout, 0);
return imageLayout;
}

@Override
public boolean isViewFromObject(View view, Object page) {
// A view belongs to a page only when it is that page's inflated layout, which instantiateItem
// returns as the key object.
return view.equals(page);
}
}
