package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnenia.main.LockScreenConfirmActivity;
import com.ixnenia.main.LockScreenEditActivity;

/**
 * Reset on the confirm screen: back to the edit screen to draw a new pattern.
 */
public final class ResetClickListener implements View.OnClickListener {
    private LockScreenConfirmActivity activity;

    public ResetClickListener(LockScreenConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, LockScreenEditActivity.class));
        // Finished so the confirm screen does not stay beneath the edit screen.
        this.activity.finish();
    }
}
