/*
 * Starts MainPreferenceActivity when its view is clicked, using the MainActivity given to the
 * constructor as both the Intent's context and the activity that launches it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnenia.main.MainActivity;
import com.ixnenia.main.MainPreferenceActivity;

/**
 * Opens the settings screen.
 */
public final class HelpIconClickListener implements View.OnClickListener {
    private MainActivity activity;

    public HelpIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, MainPreferenceActivity.class));
    }
}
