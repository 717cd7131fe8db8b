package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Tint views for the status and navigation bars, used below API 21 only. No bar is reported
 * available, so the views stay hidden.
 */
public final class SystemBarTinter {
    public boolean statusBarTintEnabled;
    public boolean statusBarAvailable;
    public View statusBarTintView;
    public boolean navBarTintEnabled;
    public boolean navBarAvailable;
    public View navBarTintView;

    public SystemBarTinter(Activity activity) {
        // Created up front, so the views are non-null unless reassigned; every flag starts false.
        this.statusBarTintView = new View(activity);
        this.navBarTintView = new View(activity);
    }
}
