/*
 * Stand-in for the permission screen of the TedPermission library, whose published build names
 * its members otherwise. It asks for the permissions not yet granted; on a denial it explains and
 * offers the app's settings page, and once all are granted it tells the listener.
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.CancelClickListener;
import unnamed.OpenSettingsClickListener;
import unnamed.PermissionListener;
import unnamed.PermissionUtils;
import unnamed.ResourceIds;

public class TedPermissionActivity extends Activity {
    private static final int REQUEST_PERMISSIONS = 10;
    private static final int REQUEST_SETTINGS = 2000;
    private static PermissionListener listener;

    /** The package whose settings page is offered. */
    public String packageName;
    private String[] permissions;
    private CharSequence denyMessage;
    private CharSequence closeText;
    private CharSequence settingButtonText;
    private boolean settingButton;

    /** Starts the screen; the listener hears when every permission is granted. */
    public static void start(Context context, Intent intent, PermissionListener permissionListener) {
        listener = permissionListener;
        context.startActivity(intent);
    }

    /** Checks the permissions again, or closes the screen without a grant. */
    public static void checkAgainOrClose(TedPermissionActivity activity, boolean checkAgain) {
        if (checkAgain) {
            activity.requestMissing(activity.deniedPermissions());
        } else {
            activity.finish();
        }
    }

    public static void requestMissing(TedPermissionActivity activity, ArrayList permissions) {
        activity.requestMissing(permissions);
    }

    /** Asks for the given permissions; with none left to ask, the listener hears of the grant. */
    public void requestMissing(ArrayList needed) {
        if (needed.isEmpty()) {
            listener.onComplete();
            finish();
        } else {
            requestPermissions((String[]) needed.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent.getStringArrayExtra("permissions");
        packageName = intent.getStringExtra("package_name");
        denyMessage = intent.getCharSequenceExtra("deny_message");
        closeText = intent.getCharSequenceExtra("denied_dialog_close_text");
        settingButton = intent.getBooleanExtra("setting_button", true);
        settingButtonText = intent.getCharSequenceExtra("setting_button_text");
        if (settingButtonText == null) {
            settingButtonText = getString(ResourceIds.tedpermission_setting);
        }
        requestMissing(deniedPermissions());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        ArrayList denied = deniedPermissions();
        if (denied.isEmpty()) {
            requestMissing(denied);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(denyMessage)
                .setCancelable(false)
                .setNegativeButton(closeText, new CancelClickListener(this));
        if (settingButton) {
            builder.setPositiveButton(settingButtonText, new OpenSettingsClickListener(this));
        }
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SETTINGS) {
            checkAgainOrClose(this, true);
        }
    }

    private ArrayList deniedPermissions() {
        ArrayList denied = new ArrayList();
        for (String permission : permissions) {
            if (PermissionUtils.isDenied(this, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
