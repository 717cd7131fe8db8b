/*
 * Clears the creation screen's input through its static accessors: the count goes to zero, a new
 * empty builder replaces the old one, and the dots are redrawn.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * A long press on the title clears every digit typed so far.
 */
public final class CreateTitleLongClickListener implements View.OnLongClickListener {
    private CreatePassCodeActivity activity;

    public CreateTitleLongClickListener(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        CreatePassCodeActivity.resetCount(this.activity, 0);
        CreatePassCodeActivity.setInput(this.activity, new StringBuilder());
        this.activity.updateIndicators(CreatePassCodeActivity.getCount(this.activity));
        // Returning false leaves the long press unconsumed, so a click listener on the view may
        // also fire.
        return false;
    }
}
