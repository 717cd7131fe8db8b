/*
 * Dialog button handler that opens the system screen where the user lets this app draw over other
 * apps.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    private TedPermissionActivity activity;

    public OverlayPermissionClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    /**
     * The overlay settings action exists only from API 23; the annotation only silences lint
     * warnings.
     */
    @Override
    @TargetApi(23)
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Builds "package:<name>" from the activity's packageName field; the result arrives with
        // request code 31.
        Uri packageUri = Uri.fromParts("package", this.activity.packageName, null);
        this.activity.startActivityForResult(
                new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri), 31);
    }
}
