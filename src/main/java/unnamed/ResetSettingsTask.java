/*
 * Reset action that writes default appearance values to the prefsName preferences, then starts a
 * new ChangeButtonImageActivity and finishes the current one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.ixnenia.main.ChangeButtonImageActivity;

public final class ResetSettingsTask implements Runnable {
    private ChangeButtonImageActivity activity;

    ResetSettingsTask(ChangeButtonImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChangeButtonImageActivity.setPrefs(activity, activity.getSharedPreferences(ChangeButtonImageActivity.prefsName,
                Context.MODE_PRIVATE));
        activity.editor = ChangeButtonImageActivity.getPrefs(activity).edit();
        activity.editor.putString("list_image_btns", "");
        // Passing null to putString removes the key, so DisplayModeDialog falls back to its
        // default custom text string.
        activity.editor.putString("KEY_CUSTOM_TEXT_CONTENT", null);
        activity.editor.putInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE);
        activity.editor.putInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE);
        activity.editor.putBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
        // commit writes synchronously before the new activity starts, so that activity reads the
        // reset values.
        activity.editor.commit();
        Intent intent = new Intent(activity.getBaseContext(),
                ChangeButtonImageActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
