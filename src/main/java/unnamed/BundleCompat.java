/*
 * Stores and reads an IBinder in a Bundle, using the Bundle's own binder methods on API level 18
 * and later and LegacyBundleCompat on older releases.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

public final class BundleCompat {

    public static void putBinder(Bundle bundle, String key, IBinder iBinder) {
        if (Build.VERSION.SDK_INT >= 18) {
            bundle.putBinder(key, iBinder);
        } else {
            LegacyBundleCompat.putBinder(bundle, key, iBinder);
        }
    }

    public static IBinder getBinder(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= 18) {
            return bundle.getBinder(key);
        } else {
            return LegacyBundleCompat.getBinder(bundle, key);
        }
    }

}
