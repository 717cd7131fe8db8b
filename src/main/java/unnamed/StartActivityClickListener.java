/*
 * Dialog button handler that starts the intent it was built with for a result, so the reply comes
 * back tagged with request code 30.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class StartActivityClickListener implements DialogInterface.OnClickListener {
    private Intent intent;
    private TedPermissionActivity activity;

    public StartActivityClickListener(TedPermissionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivityForResult(this.intent, 30);
    }
}
