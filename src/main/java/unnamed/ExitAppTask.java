/*
 * Runnable that terminates the app's whole process through System.exit(0) when run.
 */
package unnamed;

import com.ixnenia.lockscreenkeypad.UnlockPassCodeActivity;

public final class ExitAppTask implements Runnable {
    private UnlockPassCodeActivity activity;

    public ExitAppTask(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        System.exit(0);
    }
}
