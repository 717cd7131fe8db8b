/*
 * Both public overloads pass their source to decode, which opens it twice: once to read only the
 * bounds, once to decode at the chosen sample size. open uses the content resolver for a Uri and
 * the asset manager otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a background image, from the app's assets or from a picked Uri, scaled down by powers of
 * two while it stays at least as large as the requested size.
 */
public final class BitmapLoader {

    public static Bitmap decodeBitmap(Context context, String assetPath, int width, int height) throws IOException {
        return decode(context, assetPath, width, height);
    }

    public static Bitmap decodeBitmap(Context context, Uri uri, int width, int height) throws IOException {
        return decode(context, uri, width, height);
    }

    private static Bitmap decode(Context context, Object source, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = open(context, source);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sampleSize = 1;
        // Doubles while one more halving still meets both targets. Example: 1600x1200 for 400x300
        // gives 2 (800x600), then 4 (400x300), and stops since 200 is below 400.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        in = open(context, source);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    private static InputStream open(Context context, Object source) throws IOException {
        if (source instanceof Uri) {
            InputStream in = context.getContentResolver().openInputStream((Uri) source);
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            return in;
        }
        // Any source that is not a Uri is cast to String as an asset path.
        return context.getAssets().open((String) source);
    }
}
