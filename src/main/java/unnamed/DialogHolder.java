package unnamed;

/**
 * Keeps the one lock dialog an unlock screen shows, so it can be dismissed with the screen.
 */
public final class DialogHolder {
    /**
     * Starts as null, and one holder keeps at most one dialog at a time.
     */
    public LockDialog activeDialog;
}
