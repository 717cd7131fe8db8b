/*
 * Handles clicks in a custom text dialog. Swatches recolor the edit box as a preview, and the
 * checkbox sets a pending visibility flag. The done button saves color, visibility and text, then
 * applies them to the target text view. Color and visibility start from the saved preferences, so
 * a new listener begins from the last saved state. Nothing is written until done is pressed.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class CustomTextClickListener extends ColorPickerListener {
private TextView textView;
private Dialog dialog;
private EditText editText;
private SharedPreferences.Editor prefsEditor;
private SharedPreferences prefs;
private int selectedColor = Color.WHITE;
/**
 * Pending visibility, written to preferences only when done is pressed.
 */
private boolean textVisible;

public CustomTextClickListener(
TextView textView,
EditText editText,
Dialog dialog,
SharedPreferences prefs,
SharedPreferences.Editor prefsEditor) {

super();
this.textView = textView;
this.dialog = dialog;
this.editText = editText;
this.prefs = prefs;
this.prefsEditor = prefsEditor;
selectedColor = this.prefs.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE);
textVisible = this.prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);

}

@Override
public final void onClick(View v) {
int id = v.getId();
// The same fifteen swatch ids map to the same colors as in the clock color listener.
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

// Only the edit box previews the color; the target view changes on done.
editText.setTextColor(selectedColor);
}

if (id == R.id.change_font_done_button) {
// apply text color and store in preferences
dialog.dismiss();	   			

// The text is read once, so the same string is both saved and shown.
String text = editText.getText().toString();

textView.setTextColor(selectedColor);

prefsEditor.putInt("KEY_CUSTOM_TEXT_COLOR", selectedColor);
prefsEditor.putBoolean("KEY_CUSTOM_TEXT_VISIBLE", textVisible);
prefsEditor.putString("KEY_CUSTOM_TEXT_CONTENT", text);
prefsEditor.commit();
textView.setText(text);
// A hidden text keeps its content but is drawn in the fixed color; the saved color stays the
// selected one.
if (!textVisible) {
// hidden text gets a fixed color
textView.setTextColor(Color.parseColor("#4441b9"));
}
// Applies the saved size, or 25 when none is stored.
textView.setTextSize(prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
}

if (id == R.id.change_text_enable_checkbox) {
// The toggle reads the saved flag, not the pending field. If the saved flag is true, every
// checkbox click before done yields false instead of alternating.
if (prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true)) {
// currently visible so turn off
textVisible = false;
} else {
textVisible = true;
}
}
}
}
