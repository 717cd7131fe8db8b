package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Empty, transparent dialog held open over the lock screen's window; it cannot be cancelled, so
 * Back does not dismiss it.
 */
public final class LockDialog extends Dialog {

    public LockDialog(Context context) {
        super(context);
        // Must run before any content is set, since requestWindowFeature throws once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }
}
