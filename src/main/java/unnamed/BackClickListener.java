package unnamed;

import android.view.View;

import com.ixnenia.main.LockScreenEditActivity;

/**
 * Continue on the edit screen: keeps the drawn pattern for the confirm screen and opens it.
 */
public final class BackClickListener implements View.OnClickListener {
    private LockScreenEditActivity activity;

    public BackClickListener(LockScreenEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The pattern is stored first, so it is already in place when the confirm screen starts.
        LockScreenEditActivity.storePattern(this.activity, this.activity, this.activity.savedPattern);
        LockScreenEditActivity.openConfirm(this.activity);
    }
}
