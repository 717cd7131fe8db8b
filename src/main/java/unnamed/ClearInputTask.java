/*
 * Runnable that empties the ChangeButtonImageActivity input buffer and sets its counter back to
 * zero.
 */
package unnamed;

import com.ixnenia.main.ChangeButtonImageActivity;

public final class ClearInputTask implements Runnable {
    private ChangeButtonImageActivity activity;

    public ClearInputTask(ChangeButtonImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // clear input.
        ChangeButtonImageActivity.getBuilder(activity).setLength(0);
        // Resets the counter together with the buffer so both start empty.
        ChangeButtonImageActivity.resetCounter(activity, 0);
    }
}
