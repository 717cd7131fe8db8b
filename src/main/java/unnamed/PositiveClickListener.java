/*
 * Dialog button listener that runs the positiveAction of the DialogActions it was given; a null
 * action throws NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {
    private DialogActions actions;

    PositiveClickListener(DialogActions actions) {
        this.actions = actions;
    }
    @Override
    public final void onClick(DialogInterface dialog
            , int which) {
        actions.positiveAction.run();
    }
}
