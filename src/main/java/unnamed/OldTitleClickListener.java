package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.OldPassCodeActivity;

/**
 * The title doubles as the delete key: each click drops the last digit.
 */
public final class OldTitleClickListener implements View.OnClickListener {
    private OldPassCodeActivity activity;

    public OldTitleClickListener(OldPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Empty input does nothing; otherwise the count and the text each drop by one.
        if (OldPassCodeActivity.getInput(this.activity).length() > 0) {
            OldPassCodeActivity.decrementCount(this.activity);
            StringBuilder input = OldPassCodeActivity.getInput(this.activity);
            // The length was checked above to be non-zero, so length - 1 is a valid index.
            input.deleteCharAt(input.length() - 1);
            // The dots follow the decremented count: three typed digits leave two dots lit.
            this.activity.updateIndicators(OldPassCodeActivity.getCount(this.activity));
        }
    }
}
