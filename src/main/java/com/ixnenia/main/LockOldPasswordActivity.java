/*
 * Asks the user to redraw their saved unlock pattern and opens LockScreenEditActivity only when
 * the drawn cells match the stored ones in the same order. LockPatternView reports touches to this
 * activity through the PatternListener callbacks. Each change recolors the drawing by the strength
 * level that StrengthCalculator returns, and a finished pattern is compared with the cell list
 * read from JSON preferences. onResume applies the stored stealth and vibration settings to the
 * view, and a screen on/off receiver lives from onCreate to onDestroy.
 */
package com.ixnenia.main;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.ixnenia.receiver.ReceiverUnLockScreen;

import java.util.List;

import unnamed.ActivityHelper;
import unnamed.CloudPreferenceKeys;
import unnamed.JsonPreferences;
import unnamed.DrawableHolder;
import unnamed.PatternCell;
import unnamed.PatternColor;
import unnamed.PatternHolder;
import unnamed.PatternListener;
import unnamed.PatternStrengthMap;
import unnamed.StrengthCalculator;

public class LockOldPasswordActivity extends Activity implements PatternListener {
	private StrengthCalculator validator;
	private LockPatternView patternView;
	private TextView messageView;
	private DrawableHolder drawableHolder = new DrawableHolder(Drawable.class);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The wallpaper drawable is stored in the holder before the layout is attached, and the
		// findViewById calls below depend on that attach having set the content.
		Drawable drawable = WallpaperManager.getInstance(this).getFastDrawable();
		drawableHolder.set(drawable);
		ActivityHelper.attachPatternView(this, R.layout.lock_old_pass, this);

		setTitle(R.string.settings_confirm_pattern);
		patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
		messageView = (TextView) findViewById(R.id.lock_pattern_textview);
		validator = new StrengthCalculator();
		patternView.setOnPatternListener(this);
		// Puts the view into its idle state, with a red drawing and an empty message; it must come
		// after both views are found because it dereferences them.
		this.onPatternCleared();

		// register receiver for screen on and off
		IntentFilter mIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		mIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenReceiver = new ReceiverUnLockScreen();
		registerReceiver(screenReceiver, mIntentFilter);

	}

	private SharedPreferences prefs;

	@Override
	protected void onResume() {
		super.onResume();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Both settings default to on and each value read is written straight back, so both keys
		// exist afterwards; stealth mode is the inverse of displayPattern.
		boolean displayEnabled = prefs.getBoolean("displayPattern", true);
		patternView.setInStealthMode(!displayEnabled);
		prefs.edit().putBoolean("displayPattern", displayEnabled).commit();

		boolean tactileFeedackEnabled = prefs.getBoolean("tactileFeedback", true);
		patternView.setTactileFeedbackEnabled(tactileFeedackEnabled);
		prefs.edit().putBoolean("tactileFeedback", tactileFeedackEnabled).commit();
	}

	@Override
	public final void onPatternStarted() {
		messageView.setText("");
	}

	@Override
	public final void onPatternChanged(List pattern) {
		this.updateDrawingColor(pattern);
	}

	@Override
	public final void onPatternDetected(List pattern) {
		updateDrawingColor(pattern);
		// With no stored pattern nothing happens on release: no message and no navigation.
		if (getSavedPattern(getApplicationContext()) != null) {

			// Compare the drawn pattern with the saved one cell by cell
			List tempSavedPattern = getSavedPattern(getApplicationContext());
			boolean success;
			// Lengths are compared first so the loop never indexes past the drawn list; order
			// matters, so the same cells drawn in another order fail.
			if (pattern.size() == tempSavedPattern.size()) {
				success = true;
				for (int i = 0; i < tempSavedPattern.size(); i++) {
					PatternCell savedCell = (PatternCell) tempSavedPattern.get(i);
					PatternCell drawnCell = (PatternCell) pattern.get(i);
					if (savedCell.column != drawnCell.column || savedCell.row != drawnCell.row) {
						success = false;
						break;
					}
				}
			} else {
				success = false;
			}

			// Check to see if pattern is correct
			if (success) {
				// On a match the edit screen is started without finishing this activity.
				startActivity(new Intent(this, LockScreenEditActivity.class));
			} else {
				messageView.setVisibility(View.VISIBLE);
				messageView.setText(R.string.settings_pattern_not_match);
			}
		}
	}

	@Override
	public final void onPatternCleared() {
		this.messageView.setText("");
		this.patternView.setDrawingColor(PatternColor.RED);
		messageView.setBackgroundResource(0);
	}

	private void updateDrawingColor(List pattern) {
		// calculate must return 1 or more, because colorForLevel reads levels[level - 1]; for
		// example a level of 1 reads index 0.
		int patternState = validator.calculate(pattern);
		this.patternView.setDrawingColor(colorForLevel(patternState));
	}

	private static PatternColor colorForLevel(int level) {
		// Strength codes 1 to 4 map to red, orange, yellow and green; any other code yields null.
		switch (PatternStrengthMap.levels[level - 1]) {
		case 1:
			return PatternColor.RED;
		case 2:
			return PatternColor.ORANGE;
		case 3:
			return PatternColor.YELLOW;
		case 4:
			return PatternColor.GREEN;
		default:
			return null;
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back does not finish this activity; MainActivity is started on
		// top instead.
		Intent goToMainActivity = new Intent(this, MainActivity.class);
		startActivity(goToMainActivity);
	}

	private static List getSavedPattern(Context context) {
		// Reads the stored PatternHolder from JSON preferences on every call, so onPatternDetected
		// reads storage twice; a missing entry gives null.
		PatternHolder pattern = (PatternHolder) JsonPreferences.open(context, CloudPreferenceKeys.cloudFileKey, MODE_PRIVATE)
				.read(CloudPreferenceKeys.cloudFileValue, PatternHolder.class);

		if (pattern == null) {
			return null;
		} else {
			return pattern.cells;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Unregisters the receiver registered in onCreate; the two calls are paired one to one.
		unregisterReceiver(screenReceiver);
		super.onDestroy();

	}

	private BroadcastReceiver screenReceiver;
}
