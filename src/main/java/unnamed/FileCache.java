/*
 * Contract for a file-system image cache keyed by image URI: look up a file, store a decoded
 * bitmap, or copy a raw stream while reporting to a listener.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import com.nostra13.universalimageloader.utils.IoUtils;

/**
 * Cache for images files on file system
 */
public interface FileCache {

File getFile(String imageUri);

boolean saveBitmap(String imageUri, Bitmap bitmap) throws IOException;

boolean saveStream(String imageUri, InputStream imageStream, IoUtils.CopyListener listener)
throws IOException;
}
