/*
 * Dialog button handler that passes control back to the permission activity's checkAgainOrClose
 * with false, whatever button index it is given.
 */
package unnamed;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    private TedPermissionActivity activity;

    public CancelClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TedPermissionActivity.checkAgainOrClose(this.activity, false);
    }
}
