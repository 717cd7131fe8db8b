/*
 * Click handler holding the creation activity it was built with; a click only calls finish on that
 * activity and does nothing else.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * Closes the screen without checking the typed digits.
 */
public final class CreateHintClickListener implements View.OnClickListener {
    private CreatePassCodeActivity activity;

    public CreateHintClickListener(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
