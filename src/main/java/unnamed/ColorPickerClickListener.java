package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.TextView;

/**
 * Colour dialog for the clock: swatch clicks update only the preview, and the confirm button
 * applies and saves.
 */
public final class ColorPickerClickListener extends ColorPickerListener {
private Dialog dialog;
private SharedPreferences.Editor prefsEditor;
private SharedPreferences prefs;
private DigitalClock clock;
private DigitalClock previewClock;
/**
 * Defaults to white, so confirming without picking a swatch saves white.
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
// Only these swatch IDs change the selection; any other view ID leaves the selected colour
// unchanged.
if (id == 2131230760 ||
id == 2131230829 ||
id == 2131231009 ||
id == 2131231016 ||
id == 2131230827 ||
id == 2131230908 ||
id == 2131230762 ||
id == 2131230830 ||
id == 2131230900 ||
id == 2131230912 ||
id == 2131230765 ||
id == 2131230766 ||
id == 2131230767 ||
id == 2131230768 ||
id == 2131230769) {
switch (id) {
case 2131230760:
selectedColor = Color.BLACK;
break;
case 2131230762: 
selectedColor = Color.BLUE;
break;
case 2131230765: 
selectedColor = Color.parseColor("#04edaa");
break;
case 2131230766: 
selectedColor = Color.parseColor("#ea6808");
break;
case 2131230767: 
selectedColor = Color.parseColor("#3fe61d");
break;
case 2131230768: 
selectedColor = Color.parseColor("#f57b7b");
break;
case 2131230769: 
selectedColor = Color.parseColor("#391b71");
break;
case 2131230827:
// Opaque ARGB value; the leading ff is full alpha.
selectedColor = 0xffff00ff;
break;
case 2131230829: 
selectedColor = Color.GRAY;
break;
case 2131230830: 
selectedColor = Color.GREEN;
break;
case 2131230900: 
selectedColor = 0xfffab359;
break;
case 2131230908: 
selectedColor = 0xff800080;
break;
case 2131230912: 
selectedColor = Color.RED;
break;
case 2131231009: 
selectedColor = 0xffffffff;
break;
case 2131231016:
selectedColor = Color.YELLOW;
break;
}
// Only the preview views change here; the real clock is untouched until confirm.
previewClock.setTextColor(selectedColor);
previewText.setTextColor(selectedColor);
}

// Confirm dismisses the dialog, applies the colour, commits it and reapplies the stored size,
// which defaults to 35.
if (id == 2131230812) {
dialog.dismiss();
clock.setTextColor(selectedColor);

prefsEditor.putInt("KEY_CLOCK_TEXT_COLOR", selectedColor);
prefsEditor.commit();
clock.setTextSize(prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35));
}
}


}
