/*
 * Click listener that opens the clock settings dialog, mode 1, giving it the host's preferences,
 * the editor, and the host's clock and dateText views to update.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.ixnenia.main.ChangeButtonImageActivity;

public final class OpenClockDialogListener implements View.OnClickListener {
    private ChangeButtonImageActivity activity;
    private ChangeButtonImageActivity host;
    private final Context context;
    private final SharedPreferences.Editor editor;

    public OpenClockDialogListener(ChangeButtonImageActivity activity,
            ChangeButtonImageActivity host,
            Context context,
            SharedPreferences.Editor editor) {
        this.activity = activity;
        this.host = host;
        this.context = context;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // The DisplayModeDialog constructor shows the dialog, so creating it is enough; headerView
        // is passed as null.
        new DisplayModeDialog(context, 1, ChangeButtonImageActivity.getPrefs(host), editor, null, host.clock, host.dateText);
    }

}
