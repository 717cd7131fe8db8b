package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Dialog for the custom text: sets its colour, content and visibility, saving all three on
 * confirm.
 */
public final class CustomTextClickListener extends ColorPickerListener {
private TextView textView;
private Dialog dialog;
private EditText editText;
private SharedPreferences.Editor prefsEditor;
private SharedPreferences prefs;
private int selectedColor = Color.WHITE;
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
// Starts from the stored colour and visibility so confirming without changes keeps them.
selectedColor = this.prefs.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE);
textVisible = this.prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);

}

@Override
public final void onClick(View v) {
int id = v.getId();
// Swatch IDs match the clock colour dialog; a swatch click only recolours the edit field.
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

editText.setTextColor(selectedColor);
}

// Confirm saves colour, visibility and text together in one commit.
if (id == 2131230812) {
// apply text color and store in preferences
dialog.dismiss();	   			

String text_val = editText.getText().toString();

textView.setTextColor(selectedColor);

prefsEditor.putInt("KEY_CUSTOM_TEXT_COLOR", selectedColor);
prefsEditor.putBoolean("KEY_CUSTOM_TEXT_VISIBLE", textVisible);
prefsEditor.putString("KEY_CUSTOM_TEXT_CONTENT", text_val);
prefsEditor.commit();
textView.setText(text_val);
// Hidden text is drawn in a fixed colour instead of the chosen one; the chosen colour is still
// saved.
if (!textVisible) {
// hidden text gets a fixed color
textView.setTextColor(Color.parseColor("#4441b9"));
}
// The stored size defaults to 25.
textView.setTextSize(prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
}

// The toggle reads the saved value rather than the field, so repeated clicks before confirm all
// set the same result.
if (id == 2131231008) {
if (prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true)) {
// currently visible so turn off
textVisible = false;
} else {
textVisible = true;
}
}
}
}
