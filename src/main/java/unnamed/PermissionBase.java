/*
 * Holds the settings of a permission request, which callers fill in and start reads. The
 * constructor loads default close and confirm texts from string resources and sets
 * screenOrientation to -1.
 */
package unnamed;

import android.content.Context;

public abstract class PermissionBase {
    public String[] permissions;
    /**
     * Kept for the caller; the permission screen is always sent null titles and no rationale.
     */
    public CharSequence title;
    public CharSequence rationale;
    /**
     * Defaults to true and is sent as the setting_button extra.
     */
    boolean settingButton = true;
    public CharSequence denyMessage;
    public CharSequence closeText;
    CharSequence confirmText;
    public CharSequence settingButtonText;
    int screenOrientation;
    public PermissionListener listener;
    Context context;

    public PermissionBase(Context context) {
        this.context = context;
        this.closeText = context.getString(ResourceIds.tedpermission_close);
        this.confirmText = context.getString(ResourceIds.tedpermission_confirm);
        this.screenOrientation = -1;
    }

    /**
     * Resolves a string resource and rejects ids of 0 or below with IllegalArgumentException.
     */
    public CharSequence getText(int resId) {
        if (resId > 0) {
            return this.context.getText(resId);
        }
        throw new IllegalArgumentException("Invalid String resource id");
    }
}
