/*
 * Builds a settings dialog for the screen's clock, date or custom text and shows it from its own
 * constructor. The mode argument picks the case: 1 shows a live clock preview styled from the
 * saved colour and size, 2 shows a date preview in the saved format plus four sample formats of
 * the current time on the pattern buttons, and 3 shows the custom text editor with an enable
 * checkbox. Modes 1 and 3 attach one shared listener, ColorPickerClickListener or
 * CustomTextClickListener, to the buttons; those listeners get this dialog, the prefs and the
 * editor. Any other mode shows the layout as inflated.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DigitalClock;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DisplayModeDialog extends Dialog {
    private TextView headerView;
    private DigitalClock clockView;
    private TextView dateView;
    /**
     * Mode from the constructor: 1 clock, 2 date, 3 custom text; other values leave the layout
     * untouched.
     */
    private int mode;
    /**
     * Set to the same view as dateView in the constructor.
     */
    private TextView dateLabel;
    
    /**
     * Both shown callers pass null for headerView, which is only stored. In text mode dateView
     * receives the screen's custom text view instead of a date view.
     */
    public DisplayModeDialog(Context context,
                      int mode,
                      SharedPreferences appPrefs, 
                      SharedPreferences.Editor editor,
                      TextView headerView,
                      DigitalClock clockView, 
                      TextView dateView) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.display_mode_dialog_layout);
        this.headerView = headerView;
        this.clockView = clockView;
        this.dateView = dateView;
        dateLabel = dateView;

        findViewById(R.id.change_time_format_layout);
        findViewById(R.id.change_date_format_layout);
        findViewById(R.id.change_custom_text_layout);
        findViewById(R.id.change_font_size_layout);

        // Every id below must exist in display_mode_dialog_layout; a missing one yields null and a
        // NullPointerException at its first use.
        Button closeDialog = (Button) findViewById(R.id.change_font_done_button);
        TextView currentDate = (TextView) findViewById(R.id.current_date_label);
        DigitalClock currentClock = (DigitalClock) findViewById(R.id.current_clock);
        EditText customTextContent = (EditText) findViewById(R.id.change_custom_text_edittext);
        
        this.mode = mode;
        Button colorBlack = (Button) findViewById(R.id.color_black);
        Button colorWhite = (Button) findViewById(R.id.color_white);
        Button colorBlue = (Button) findViewById(R.id.color_blue);
        Button colorYellow = (Button) findViewById(R.id.color_yellow);
        Button colorGrey = (Button) findViewById(R.id.color_grey);
        
        Button datePattern1 = (Button) findViewById(R.id.change_date_format_pattern1);
        Button datePattern2 = (Button) findViewById(R.id.change_date_format_pattern2);
        Button datePattern3 = (Button) findViewById(R.id.change_date_format_pattern3);
        Button datePattern4 = (Button) findViewById(R.id.change_date_format_pattern4);
        
        Button fontSize1 = (Button) findViewById(R.id.change_font_size_1);
        Button fontSize2 = (Button) findViewById(R.id.change_font_size_2);
        Button fontSize3 = (Button) findViewById(R.id.change_font_size_3);
        Button fontSize4 = (Button) findViewById(R.id.change_font_size_4);
        Button fontSize5 = (Button) findViewById(R.id.change_font_size_5);
        
        // Cases choose which preview and sections show; mode 2 changes only the custom text,
        // enable and preview views and keeps the other sections as the layout defines them.
        switch (mode) {
        	case 1:
        		// clock setting
                customTextContent.setVisibility(View.GONE);
                findViewById(R.id.change_custom_text_layout).setVisibility(View.GONE);
                findViewById(R.id.change_text_enable_layout).setVisibility(View.GONE);
                currentDate.setVisibility(View.GONE);
                currentClock.setVisibility(View.VISIBLE);
                findViewById(R.id.change_time_format_layout).setVisibility(View.GONE);
                findViewById(R.id.change_date_format_layout).setVisibility(View.GONE);
                findViewById(R.id.change_font_size_layout).setVisibility(View.GONE);
                // The preview starts with the saved clock colour and size, white and 35 when
                // nothing is saved; setTextSize reads the int as sp.
                currentClock.setTextColor(appPrefs.getInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE));
                currentClock.setTextSize(appPrefs.getInt("KEY_CLOCK_TEXT_SIZE", 35));
                
                // A single instance handles every button in this mode, so it can only tell clicks
                // apart by the view it receives.
                ColorPickerClickListener colorPickerLsr = 
                        new ColorPickerClickListener(clockView, 
                                                currentClock, 
                                                dateView, 
                                                this, 
                                                appPrefs, 
                                                editor);
                
                colorBlack.setOnClickListener(colorPickerLsr);
                colorWhite.setOnClickListener(colorPickerLsr);
                colorBlue.setOnClickListener(colorPickerLsr);
                colorGrey.setOnClickListener(colorPickerLsr);
                colorYellow.setOnClickListener(colorPickerLsr);

                datePattern1.setOnClickListener(colorPickerLsr);
                datePattern2.setOnClickListener(colorPickerLsr);
                datePattern3.setOnClickListener(colorPickerLsr);
                datePattern4.setOnClickListener(colorPickerLsr);

                closeDialog.setOnClickListener(colorPickerLsr);

                fontSize1.setOnClickListener(colorPickerLsr);
                fontSize2.setOnClickListener(colorPickerLsr);
                fontSize3.setOnClickListener(colorPickerLsr);
                fontSize4.setOnClickListener(colorPickerLsr);
                fontSize5.setOnClickListener(colorPickerLsr);

                // The black button is looked up again and given the same listener.
                Button clockColorBlack = (Button) findViewById(R.id.color_black);
                clockColorBlack.setOnClickListener(colorPickerLsr);

        		break;
        	case 2:
        		// date setting
        		customTextContent.setVisibility(View.GONE);
                findViewById(R.id.change_custom_text_layout).setVisibility(View.GONE);
                findViewById(R.id.change_text_enable_layout).setVisibility(View.GONE);
                currentDate.setVisibility(View.VISIBLE);
                currentClock.setVisibility(View.GONE);
                // One Calendar instant feeds the preview and all four samples, so they show the
                // same moment even if a second passes during setup.
                Calendar cal = Calendar.getInstance();
        	    // Defaults to the same pattern as dateFormat1; a malformed saved pattern makes the
        	    // SimpleDateFormat constructor throw IllegalArgumentException.
        	    SimpleDateFormat currentDateFormat = 
        	        new SimpleDateFormat(appPrefs.getString("KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd"));
        	    currentDate.setText(currentDateFormat.format(cal.getTime()));
                // Colour and size default to white and 20 sp.
                currentDate.setTextColor(appPrefs.getInt("KEY_DATE_TEXT_COLOR", Color.WHITE));
                currentDate.setTextSize(appPrefs.getInt("KEY_DATE_TEXT_SIZE", 20));
                
                // The four samples differ only in field order after the short weekday: year month
                // day, year day month, day month year, month day year.
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("EEE, yyyy MMM dd");
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEE, yyyy dd MMM");
                SimpleDateFormat dateFormat3 = new SimpleDateFormat("EEE, dd MMM yyyy");
                SimpleDateFormat dateFormat4 = new SimpleDateFormat("EEE, MMM dd yyyy");

                // These formatters use the default locale, so weekday and month names follow the
                // device language.
                String pattern1 = dateFormat1.format(cal.getTime());
                String pattern2 = dateFormat2.format(cal.getTime());
                String pattern3 = dateFormat3.format(cal.getTime());
                String pattern4 = dateFormat4.format(cal.getTime());

                // Set date text.
                datePattern1.setText(pattern1);
                datePattern2.setText(pattern2);
                datePattern3.setText(pattern3);
                datePattern4.setText(pattern4);

        		break;
        	case 3:
        		// text setting
        		boolean visible = appPrefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
                // Text mode reads visibility from KEY_CUSTOM_TEXT_VISIBLE, defaulting to true, and
                // shows the custom text and enable sections while hiding both previews and the
                // format and size sections.
                findViewById(R.id.change_custom_text_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.change_text_enable_layout).setVisibility(View.VISIBLE);
                currentDate.setVisibility(View.GONE);
                currentClock.setVisibility(View.GONE);
                findViewById(R.id.change_time_format_layout).setVisibility(View.GONE);
                findViewById(R.id.change_date_format_layout).setVisibility(View.GONE);
                findViewById(R.id.change_font_size_layout).setVisibility(View.GONE);
                
                // One listener handles the checkbox, colours, patterns, sizes and the close button
                // in text mode.
                CustomTextClickListener pickColorFont = 
                        new CustomTextClickListener(dateView, 
                                                customTextContent, 
                                                this, 
                                                appPrefs, 
                                                editor);
                // When the key is missing the edit_custom_text_content string is shown;
                // ResetSettingsTask puts null for this key, which removes it, so after a reset
                // this default appears.
                customTextContent.setText(appPrefs.getString("KEY_CUSTOM_TEXT_CONTENT", context.getString(R.string.edit_custom_text_content)));
                customTextContent.setTextColor(appPrefs.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE));
                // The edited text starts in the saved colour and size, white and 25 sp by default.
                customTextContent.setTextSize(appPrefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
                
                CheckBox enable = (CheckBox) findViewById(R.id.change_text_enable_checkbox);
                // The checkbox state comes from the saved flag, so an unsaved flag shows it
                // ticked.
                enable.setChecked(visible);
                enable.setOnClickListener(pickColorFont);

                closeDialog.setOnClickListener(pickColorFont);

                colorBlack.setOnClickListener(pickColorFont);
                colorWhite.setOnClickListener(pickColorFont);
                colorBlue.setOnClickListener(pickColorFont);
                colorGrey.setOnClickListener(pickColorFont);
                colorYellow.setOnClickListener(pickColorFont);

                datePattern1.setOnClickListener(pickColorFont);
                datePattern2.setOnClickListener(pickColorFont);
                datePattern3.setOnClickListener(pickColorFont);
                datePattern4.setOnClickListener(pickColorFont);

                colorBlack.setOnClickListener(pickColorFont);
                colorWhite.setOnClickListener(pickColorFont);

                fontSize1.setOnClickListener(pickColorFont);
                fontSize2.setOnClickListener(pickColorFont);
                fontSize3.setOnClickListener(pickColorFont);
                fontSize4.setOnClickListener(pickColorFont);
                fontSize5.setOnClickListener(pickColorFont);

                Button textColorBlack = (Button) findViewById(R.id.color_black);
                textColorBlack.setOnClickListener(pickColorFont);

        		break;
        	default:
        		break;
        }

        // Shown last, after the listeners for the chosen mode are attached; callers only need to
        // construct the dialog.
        this.show();
    }

}
