/*
 * Shows a confirmation alert before resetting the ChangeButtonImageActivity settings, with
 * localized title, message and labels. ResetSettingsTask and the no-op ResetCancelTask are put in
 * a DialogActions holder that the two button listeners run.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixnenia.main.ChangeButtonImageActivity;

public final class ResetConfirmDialogListener implements View.OnClickListener {
    private ChangeButtonImageActivity activity;

    public ResetConfirmDialogListener(ChangeButtonImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both actions are filled in before the dialog exists, because the button listeners run
        // them without a null check.
        DialogActions da = new DialogActions();
        String title = activity.getResources().getString(R.string.want_reset_content_title);
        String msg = activity.getResources().getString(R.string.want_reset_content_message);
        String neg = activity.getResources().getString(R.string.no);
        String pos = activity.getResources().getString(R.string.want_reset_content_pos);
        da.positiveAction = new ResetSettingsTask(activity);
        da.negativeAction = new ResetCancelTask(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(title);
        dialog.setMessage(msg);
        // Back presses cannot close the dialog, so one of the two buttons decides.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, pos, new PositiveClickListener(da));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, neg, new NegativeClickListener(da));
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.show();
    }
}
