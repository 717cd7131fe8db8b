/*
 * Picks the pattern screen from what JsonPreferences holds: a PatternHolder stored under the
 * CloudPreferenceKeys entry leads to LockOldPasswordActivity, and a missing value leads to
 * LockScreenEditActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnenia.main.LockOldPasswordActivity;
import com.ixnenia.main.LockScreenEditActivity;
import com.ixnenia.main.MainActivity;

/**
 * Opens the pattern screens: the change screen when a pattern is saved, else the edit screen.
 */
public final class PatternIconClickListener implements View.OnClickListener {
    private MainActivity activity;

    public PatternIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The file is reopened on every click, so a pattern saved since the last press is seen; a
        // holder whose cell list is empty still counts as saved.
        Object saved = JsonPreferences.open(this.activity, CloudPreferenceKeys.cloudFileKey, Context.MODE_PRIVATE)
                .read(CloudPreferenceKeys.cloudFileValue, PatternHolder.class);
        Class screen = saved != null ? LockOldPasswordActivity.class : LockScreenEditActivity.class;
        this.activity.startActivity(new Intent(this.activity, screen));
    }
}
