package unnamed;

import android.view.View;

/**
 * Base of the display dialog's click listeners.
 */
public abstract class ColorPickerListener implements View.OnClickListener {
}
