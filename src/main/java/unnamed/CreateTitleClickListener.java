package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

/**
 * The title doubles as the delete key: each click drops the last digit.
 */
public final class CreateTitleClickListener implements View.OnClickListener {
    private CreatePassCodeActivity activity;

    public CreateTitleClickListener(CreatePassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Empty input does nothing; otherwise the count and the text each drop by one.
        if (CreatePassCodeActivity.getInput(this.activity).length() > 0) {
            // The count and the text must drop together, or the count stops matching the input
            // length.
            CreatePassCodeActivity.decrementCount(this.activity);
            StringBuilder input = CreatePassCodeActivity.getInput(this.activity);
            input.deleteCharAt(input.length() - 1);
            // The dots are redrawn from the reduced count.
            this.activity.updateIndicators(CreatePassCodeActivity.getCount(this.activity));
        }
    }
}
