/*
 * Dialog button handler that opens the system app-details settings screen for this app, passing a
 * "package:<name>" URI and request code 2000 so the result can be told apart.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    private TedPermissionActivity activity;

    public OpenSettingsClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(
                Uri.parse("package:" + this.activity.getPackageName())), 2000);
    }
}
