/*
 * Shows a lock-screen style page with date, clock and custom text, applies stored colors and
 * visibility, and keeps the image path of each of the ten keypad buttons in one preference string.
 * onCreate reads that string into the ten imageDirection fields. When the launching intent carries
 * a button number and a cropped-image path, it replaces that one field. It then writes all ten
 * back, so every launch commits the list. The custom text, date and clock open dialogs through
 * listeners that share this activity's preference editor, and static accessors let code outside
 * the class reach the preferences, a StringBuilder buffer and a counter.
 */
package com.ixnenia.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.ClearInputTask;
import unnamed.OpenClockDialogListener;
import unnamed.OpenCustomTextDialogListener;
import unnamed.ResetConfirmDialogListener;

public class ChangeButtonImageActivity extends Activity {

		private SharedPreferences prefs;
	int count = 0;
	public static String prefsName = "MY_PREFS";
	/**
	 * After onCreate this is the same editor object as prefsEditor, and both write to the MY_PREFS
	 * file.
	 */
	public SharedPreferences.Editor editor;
	private SharedPreferences.Editor prefsEditor;
	private ActivityManager activityManager;

	public TextView customTextTarget;
	public DigitalClock clock;
	public TextView dateText;
	private TextView customText;

	// Image path of each keypad button, stored joined with ':' under "list_image_btns"
	private String buttonImageList;

	/**
	 * Each button defaults to the literal "None", which is also the value stored for a button with
	 * no image.
	 */
	private String imageDirection1 = "None";
	private String imageDirection2 = "None";
	private String imageDirection3 = "None";
	private String imageDirection4 = "None";
	private String imageDirection5 = "None";
	private String imageDirection6 = "None";
	private String imageDirection7 = "None";
	private String imageDirection8 = "None";
	private String imageDirection9 = "None";
	private String imageDirection0 = "None";

	private int slot = 4;

	private Runnable clearInputRunnable = new ClearInputTask(this);

	@SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		Log.d("LOCKDEV", "VAO unlock pass code");
		super.onCreate(savedInstanceState);
		activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        setContentView(R.layout.define_image_key);
		// getPrefs returns the prefs field, so prefs must be assigned above first or edit() would
		// be called on null.
		editor = getPrefs(this).edit();
		prefsEditor = editor;
		customText = (TextView) findViewById(R.id.main_lock_screen_custom_text);
		customTextTarget = customText;
		customTextTarget.setOnClickListener(new OpenCustomTextDialogListener(this, this, this, prefsEditor));

		dateText = (TextView) findViewById(R.id.main_lock_screen_date_text);
		Calendar calendar = Calendar.getInstance();
		// The date is formatted once here and does not change while the activity stays open,
		// unlike the DigitalClock beside it.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, yyyy MMM dd");
		String date = simpleDateFormat.format(calendar.getTime());
		dateText.setText(date);

		clock = (DigitalClock) findViewById(R.id.main_lock_screen_digital_clock);
		dateText.setOnClickListener(new OpenClockDialogListener(this, this, this, prefsEditor));
		clock.setOnClickListener(new OpenClockDialogListener(this, this, this, prefsEditor));

		String customTextContent = prefs.getString("KEY_CUSTOM_TEXT_CONTENT", null);
		if (customTextContent != null) {
			customText.setText(customTextContent);
		}
		// -1 is the marker for no stored color; as an ARGB int it is also opaque white, so a
		// stored white leaves the layout's own color in place.
		int customTextColor = prefs.getInt("KEY_CUSTOM_TEXT_COLOR", -1);
		if (customTextColor != -1) {
			customText.setTextColor(customTextColor);
		}
		int clockColor = prefs.getInt("KEY_CLOCK_TEXT_COLOR", -1);
		if (clockColor != -1) {
			dateText.setTextColor(clockColor);
			clock.setTextColor(clockColor);
		}
		// When the text is marked hidden it is recolored with a fixed color rather than hidden,
		// and the next step makes it visible in every case.
		boolean customTextVisible = prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
		if (!customTextVisible) {
			customText.setTextColor(Color.parseColor("#4441b9"));
		}
		customText.setVisibility(View.VISIBLE);

		Button resetButton = (Button) findViewById(R.id.main_lock_screen_reset_button);
		resetButton.setOnClickListener(new ResetConfirmDialogListener(this));

		// The stored list holds ten paths joined with ':' in the order buttons 1 to 9 then 0; a
		// missing or empty value is replaced by ten "None" entries.
		buttonImageList = prefs.getString("list_image_btns", "");
		if (buttonImageList.equals("")) {
			buttonImageList = imageDirection1 + ":" + imageDirection2 + ":" + imageDirection3 + ":" + imageDirection4 + ":" + imageDirection5 + ":"
					+ imageDirection6 + ":" + imageDirection7 + ":" + imageDirection8 + ":" + imageDirection9 + ":" + imageDirection0;
		}
		String[] buttonImageArray = buttonImageList.split(":");
		// Fewer than ten pieces, for example "a:b" which splits into two, leave every field at its
		// current value.
		if (buttonImageArray.length > 9) {
			imageDirection1 = buttonImageArray[0];
			imageDirection2 = buttonImageArray[1];
			imageDirection3 = buttonImageArray[2];
			imageDirection4 = buttonImageArray[3];
			imageDirection5 = buttonImageArray[4];
			imageDirection6 = buttonImageArray[5];
			imageDirection7 = buttonImageArray[6];
			imageDirection8 = buttonImageArray[7];
			imageDirection9 = buttonImageArray[8];
			// Index 9 holds button 0, matching the order used when the list is joined.
			imageDirection0 = buttonImageArray[9];
		}

		Intent intent = getIntent();
		// 99 is the default when no button number was passed, so together with the null check a
		// launch without crop extras changes nothing; numbers that pass the test but are not 0 to
		// 9, such as 10, fall to the default branch.
		int number = intent.getIntExtra("number_btn_crop", 99);
		String imageDirection = intent.getStringExtra("img_direction_after_crop");
		if ((imageDirection != null) && (number < 11)) {
			switch (number) {
			case 0:
				imageDirection0 = imageDirection;
				break;
			case 1:
				imageDirection1 = imageDirection;
				break;
			case 2:
				imageDirection2 = imageDirection;
				break;
			case 3:
				imageDirection3 = imageDirection;
				break;
			case 4:
				imageDirection4 = imageDirection;
				break;
			case 5:
				imageDirection5 = imageDirection;
				break;
			case 6:
				imageDirection6 = imageDirection;
				break;
			case 7:
				imageDirection7 = imageDirection;
				break;
			case 8:
				imageDirection8 = imageDirection;
				break;
			case 9:
				imageDirection9 = imageDirection;
				break;
			default:
				break;
			}
		}

		// Rebuilt in the same 1 to 9 then 0 order and committed synchronously even when nothing
		// changed, so the stored string has ten parts after every onCreate.
		String bufferString = imageDirection1 + ":" + imageDirection2 + ":" + imageDirection3 + ":" + imageDirection4 + ":" + imageDirection5 + ":"
				+ imageDirection6 + ":" + imageDirection7 + ":" + imageDirection8 + ":" + imageDirection9 + ":" + imageDirection0;
		editor.putString("list_image_btns", bufferString);
		editor.commit();
		// The buffer exists only after onCreate; getBuilder returns null before that.
		buffer = new StringBuilder();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results that carry a data URI and a request code below 10 are handled;
		// for those the keypad directory under external storage is created, and mkdirs leaves an
		// existing directory as it is.
		if ((data != null) && (data.getData() != null) && (resultCode == Activity.RESULT_OK) && (requestCode < 10)) {
			Log.d("ucrop", "resultUriL: start crop");
			if (data.getData() != null) {
				data.getData();
				File tempFile = new File(Environment.getExternalStorageDirectory() + "/zipo_love_keypad");
				tempFile.mkdirs();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private StringBuilder buffer;
	private int counter;

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * These static accessors give code outside the class access to the private prefs, counter and
	 * buffer fields of the instance passed in.
	 */
	public static SharedPreferences getPrefs(ChangeButtonImageActivity changeButtonImageActivity) {
		return changeButtonImageActivity.prefs;
	}

	/**
	 * Replaces the instance's preferences and returns the new value, as the assignment expression
	 * does.
	 */
	public static SharedPreferences setPrefs(ChangeButtonImageActivity changeButtonImageActivity, SharedPreferences prefs) {
		return (changeButtonImageActivity.prefs = prefs);
	}

	// Always resets the counter to zero; the value argument is not used
	public static int resetCounter(ChangeButtonImageActivity changeButtonImageActivity, int counter) {
		return (changeButtonImageActivity.counter = 0);
	}

	public static StringBuilder getBuilder(ChangeButtonImageActivity changeButtonImageActivity) {
		return changeButtonImageActivity.buffer;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		Log.d("lockdev0000", "focus");
		// Collapse the status bar when focus is lost
		if (!hasWindowFocus) {
			try {
				// The status bar service is fetched by its string name and its collapse method is
				// found by reflection; any exception from the lookup or the call ends the method
				// with no further effect.
				Object statusbarManager = getSystemService("statusbar");
				Method collapseStatusBar = Class.forName("android.app.StatusBarManager").getMethod("collapse");
				collapseStatusBar.setAccessible(true);
				collapseStatusBar.invoke(statusbarManager);
			} catch (Exception e) {
				return;
			}
		}
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
}
