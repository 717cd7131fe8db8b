/*
 * Dialog button handler that calls the permission activity's instance requestMissing with the list
 * given at construction, whatever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;

public final class RequestPermissionsClickListener implements DialogInterface.OnClickListener {
    private TedPermissionActivity activity;
    /**
     * Stored by reference, not copied.
     */
    private ArrayList permissions;

    public RequestPermissionsClickListener(TedPermissionActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.permissions = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.requestMissing(this.permissions);
    }
}
