/*
 * Click listener that opens the custom text settings dialog, mode 3, giving it the host's
 * preferences, the editor and the host's customTextTarget view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.ixnenia.main.ChangeButtonImageActivity;

public final class OpenCustomTextDialogListener implements View.OnClickListener {
    private ChangeButtonImageActivity activity;
    private ChangeButtonImageActivity host;
    private final Context context;
    private final SharedPreferences.Editor editor;

    public OpenCustomTextDialogListener(ChangeButtonImageActivity activity,
            ChangeButtonImageActivity host, Context context, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.host = host;
        this.context = context;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // customTextTarget goes in the dateView position, which the text-mode listener receives;
        // the dialog shows itself on construction and headerView is null.
        new DisplayModeDialog(context, 3, ChangeButtonImageActivity.getPrefs(host), editor, null, host.clock, host.customTextTarget);
    }

}
