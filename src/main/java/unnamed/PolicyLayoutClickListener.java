package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnenia.main.MainPreferenceActivity;

/**
 * Lets the user pick a picture from the device; the result returns to the settings screen with
 * request code 1.
 */
public final class PolicyLayoutClickListener implements View.OnClickListener {
    private MainPreferenceActivity activity;

    public PolicyLayoutClickListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        this.activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }
}
