/*
 * Concrete permission request. start checks that a listener and a non-empty permission list are
 * set. On API 23 or later it then launches the permission activity with the request's settings as
 * extras and records each permission as already requested.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class PermissionRequest extends PermissionBase {
    PermissionRequest(Context context) {
        super(context);
    }

    /**
     * Below API 23 it returns after the checks without launching the activity or calling the
     * listener.
     */
    public final void start() {
        if (this.listener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        } else if (this.permissions == null || this.permissions.length == 0) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        } else if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(this.context, TedPermissionActivity.class);
            intent.putExtra("permissions", this.permissions);
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", this.denyMessage);
            intent.putExtra("package_name", this.context.getPackageName());
            intent.putExtra("setting_button", this.settingButton);
            intent.putExtra("denied_dialog_close_text", this.closeText);
            intent.putExtra("rationale_confirm_text", this.confirmText);
            intent.putExtra("setting_button_text", this.settingButtonText);
            intent.putExtra("screen_orientation", this.screenOrientation);
            // A new task, needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Marks the launch as not caused by the user, so the current foreground activity does
            // not get onUserLeaveHint.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            TedPermissionActivity.start(this.context, intent, this.listener);
            // Runs right after the launch, so the flags are written whatever the user later
            // decides on the permissions.
            PermissionUtils.markRequested(this.context, this.permissions);
        }
    }
}
