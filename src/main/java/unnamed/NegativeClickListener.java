/*
 * Dialog button listener that runs the negativeAction of the DialogActions it was given; a null
 * action throws NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    private DialogActions actions;

    NegativeClickListener(DialogActions actions) {
        this.actions = actions;
    }
    @Override
    public final void onClick(DialogInterface dialog
            , int which) {
        actions.negativeAction.run();
    }
}
