/*
 * Entry point: create returns a new, unstarted PermissionRequest for the given context.
 */
package unnamed;

import android.content.Context;

public class TedPermission extends PermissionUtils {

    public static final String TAG = "dlp";

    public static PermissionRequest create(Context context) {
        return new PermissionRequest(context);
    }

}
