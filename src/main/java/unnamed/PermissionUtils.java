/*
 * Permission helpers: a denial check built on checkSelfPermission, and a marker that records
 * permissions as requested in private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PermissionUtils {

    private static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isDenied(Context context, String permission){
        return !isGranted(context,permission);
    }

    static void markRequested(Context context, String[] permissionArr){
        for (String permission : permissionArr) {
            // Writes IS_FIRST_REQUEST_<permission> = false to PREFS_NAME_PERMISSION; apply saves
            // in the background, and an empty array writes nothing.
            context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
        }
    }

}
