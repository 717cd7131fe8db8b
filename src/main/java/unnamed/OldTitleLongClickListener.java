/*
 * Long-press handler that wipes OldPassCodeActivity's entry: count to zero, a fresh empty builder,
 * indicators redrawn from the reset count.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;

/**
 * A long press on the title clears every digit typed so far.
 */
public final class OldTitleLongClickListener implements View.OnLongClickListener {
    private OldPassCodeActivity activity;

    public OldTitleLongClickListener(OldPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        OldPassCodeActivity.resetCount(this.activity, 0);
        OldPassCodeActivity.setInput(this.activity, new StringBuilder());
        this.activity.updateIndicators(OldPassCodeActivity.getCount(this.activity));
        // False leaves the long press unconsumed, so a click listener on the same view may still
        // fire on release.
        return false;
    }
}
