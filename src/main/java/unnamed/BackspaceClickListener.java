/*
 * Keypad backspace handler. When the passcode activity's entered text is not empty, it drops the
 * last character, lowers the entered count and redraws the dots from that count.
 */
package unnamed;

import android.view.View;

import com.ixnenia.lockscreenkeypad.ConfirmPasscodeActivity;

public final class BackspaceClickListener implements View.OnClickListener {
    private ConfirmPasscodeActivity activity;

    public BackspaceClickListener(ConfirmPasscodeActivity confirmPasscodeActivity) {
        this.activity = confirmPasscodeActivity;
    }

    @Override
    public final void onClick(View view) {
        // The length check keeps deleteCharAt from getting index -1 on an empty buffer.
        if (ConfirmPasscodeActivity.getEntered(this.activity).length() > 0) {
            ConfirmPasscodeActivity.decrementEnteredCount(this.activity);
            StringBuilder entered = ConfirmPasscodeActivity.getEntered(this.activity);
            entered.deleteCharAt(ConfirmPasscodeActivity.getEntered(this.activity).length() - 1);
            this.activity.updateDots(ConfirmPasscodeActivity.getEnteredCount(this.activity));
        }
    }
}
