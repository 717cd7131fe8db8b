/*
 * Dialog button handler that asks the permission activity, through its static requestMissing, to
 * request the stored permission list again.
 */
package unnamed;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;

public final class RequestAgainClickListener implements DialogInterface.OnClickListener {
    /**
     * Stored by reference, so changes the caller makes before the click are seen.
     */
    private ArrayList permissions;
    private TedPermissionActivity activity;

    public RequestAgainClickListener(TedPermissionActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.permissions = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TedPermissionActivity.requestMissing(this.activity, this.permissions);
    }
}
