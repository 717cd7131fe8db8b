/*
 * Stores and reads an IBinder in a Bundle by looking up putIBinder and getIBinder reflectively on
 * every call, turning any lookup or invocation failure into IllegalStateException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Binder access in a Bundle before API 18, through the hidden putIBinder and getIBinder methods.
 */
final class LegacyBundleCompat {

    static void putBinder(Bundle bundle, String key, IBinder binder) {
        try {
            Method method = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
            method.invoke(bundle, key, binder);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static IBinder getBinder(Bundle bundle, String key) {
        try {
            Method method = Bundle.class.getMethod("getIBinder", String.class);
            // A stored value that is not an IBinder fails this cast, and that ClassCastException
            // is rethrown by the catch as well.
            return (IBinder) method.invoke(bundle, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
