package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

/**
 * A long press on the delete key clears every digit typed so far.
 */
public final class DeleteLongClickListener implements View.OnLongClickListener {
    private UnlockPassCodeActivity activity;

    public DeleteLongClickListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        UnlockPassCodeActivity.resetInputCount(activity, 0);
        // A new builder replaces the old one instead of clearing it in place.
        UnlockPassCodeActivity.setPasscodeBuilder(activity, new StringBuilder());
        activity.setButtonState(0);
        // Not consumed, so a click listener on the same key also fires on release.
        return false;
    }
}
