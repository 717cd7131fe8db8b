/*
 * Handles clicks in a clock color dialog. A swatch click records the chosen color and previews it
 * on the preview clock and text. The done button dismisses the dialog, applies the color to the
 * real clock, and saves it under KEY_CLOCK_TEXT_COLOR. It then reapplies the saved clock size. The
 * selection starts as white, so pressing done before any swatch saves white.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.TextView;

public final class ColorPickerClickListener extends ColorPickerListener {
private Dialog dialog;
private SharedPreferences.Editor prefsEditor;
private SharedPreferences prefs;
private DigitalClock clock;
private DigitalClock previewClock;
/**
 * White at construction; the saved color is not loaded here, unlike in the custom text listener.
 */
private int selectedColor = Color.WHITE;
private TextView previewText;

public ColorPickerClickListener(
DigitalClock clock,
DigitalClock previewClock,
TextView previewText,
Dialog dialog,
SharedPreferences prefs,
SharedPreferences.Editor prefsEditor) {

super();
this.clock = clock;
this.dialog = dialog;
this.previewClock = previewClock;
this.prefs = prefs;
this.prefsEditor = prefsEditor;
this.previewText = previewText;
}

@Override
public final void onClick(View v) {
int id = v.getId();
// This list matches the switch cases exactly: fifteen swatch ids. Any other id, such as the done
// button, skips the preview update.
if (id == R.id.color_black ||
id == R.id.color_grey ||
id == R.id.color_white ||
id == R.id.color_yellow ||
id == R.id.color_magenta ||
id == R.id.color_purple ||
id == R.id.color_blue ||
id == R.id.color_green ||
id == R.id.color_peach ||
id == R.id.color_red ||
id == R.id.color_teal ||
id == R.id.color_orange ||
id == R.id.color_lime ||
id == R.id.color_pink ||
id == R.id.color_indigo) {
switch (id) {
case R.id.color_black:
selectedColor = Color.BLACK;
break;
case R.id.color_blue: 
selectedColor = Color.BLUE;
break;
case R.id.color_teal: 
// Parsed from six-digit hex strings, which yield fully opaque colors.
selectedColor = Color.parseColor("#04edaa");
break;
case R.id.color_orange: 
selectedColor = Color.parseColor("#ea6808");
break;
case R.id.color_lime: 
selectedColor = Color.parseColor("#3fe61d");
break;
case R.id.color_pink: 
selectedColor = Color.parseColor("#f57b7b");
break;
case R.id.color_indigo: 
selectedColor = Color.parseColor("#391b71");
break;
case R.id.color_magenta:
selectedColor = Color.MAGENTA;
break;
case R.id.color_grey: 
selectedColor = Color.GRAY;
break;
case R.id.color_green: 
selectedColor = Color.GREEN;
break;
case R.id.color_peach: 
// Literal ARGB ints whose 0xff alpha byte makes them fully opaque.
selectedColor = 0xfffab359;
break;
case R.id.color_purple: 
selectedColor = 0xff800080;
break;
case R.id.color_red: 
selectedColor = Color.RED;
break;
case R.id.color_white: 
selectedColor = Color.WHITE;
break;
case R.id.color_yellow:
selectedColor = Color.YELLOW;
break;
}
previewClock.setTextColor(selectedColor);
previewText.setTextColor(selectedColor);
}

// This check is independent of the swatch check, so done commits whatever selectedColor holds at
// that moment.
if (id == R.id.change_font_done_button) {
dialog.dismiss();
clock.setTextColor(selectedColor);

prefsEditor.putInt("KEY_CLOCK_TEXT_COLOR", selectedColor);
prefsEditor.commit();
// The size is reapplied from preferences, using 35 when none is saved; setTextSize treats it as
// scaled pixels.
clock.setTextSize(prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35));
}
}


}
