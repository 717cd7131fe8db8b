package unnamed;

/**
 * Pairs the Runnables the dialog buttons call. Both start null and must be set before a click.
 */
public final class DialogActions {
    // define the onClick actions for positive and negative buttons
    public Runnable positiveAction = null;
    public Runnable negativeAction = null;
}
