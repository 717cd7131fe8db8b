/*
 * Lets the user draw a new pattern while a strength label and the pad color follow the
 * StrengthCalculator level of each change. The Back button hides while drawing and reappears once
 * a pattern is complete. storePattern writes a pattern under the confirm key that
 * LockScreenConfirmActivity checks, and openConfirm moves on to that screen. The options menu
 * toggles displayPattern and tactileFeedback, committing them to the default SharedPreferences
 * that the confirm screen reads on resume.
 */
package com.ixnenia.main;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import unnamed.ActivityHelper;
import unnamed.BackClickListener;
import unnamed.CloudPreferenceKeys;
import unnamed.JsonPreferences;
import unnamed.DrawableHolder;
import unnamed.PatternColor;
import unnamed.PatternListener;
import unnamed.PatternHolder;
import unnamed.StrengthCalculator;

public class LockScreenEditActivity extends Activity  implements PatternListener {
    private LockPatternView patternView;
    private Button backButton;

    private TextView strengthView;
    private StrengthCalculator strengthCalculator;

    private DrawableHolder drawableHolder = new DrawableHolder(Drawable.class);

    /**
     * Refers to the list object that patternView.pattern held during onCreate; no method of this
     * class reads it afterwards.
     */
    public List savedPattern;
    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawableHolder.set(WallpaperManager.getInstance(this).getFastDrawable());

        ActivityHelper.attachPatternView(this, R.layout.lockscreen_edit, this);
        this.setTitle(R.string.EditPassword);

        patternView = (LockPatternView) findViewById(R.id.lockpatternEdit);
        strengthView = (TextView) findViewById(R.id.strengthView);
        backButton = (Button) findViewById(R.id.backButton);

        strengthCalculator = new StrengthCalculator();

        patternView.setOnPatternListener(this);
        savedPattern = patternView.pattern;
        // Called once so the label starts empty and the pad red.
        onPatternCleared();

        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Without a super call this activity is not finished; MainActivity is started on top of
        // it.
        Intent intent = new Intent(LockScreenEditActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // prefs is first assigned here, and onPrepareOptionsMenu and both setters use it, so they
        // rely on a resume having run. Each setter commits its value back, so both keys exist
        // after the first resume.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        //скрывать ли шаблон
        setDisplayPattern(prefs.getBoolean("displayPattern", true));
        //исп физ обр св
        setTactileFeedback(prefs.getBoolean("tactileFeedback", true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.pattern, menu);
        return true;
    }

    /**
     * Before each showing, the check marks and icons are reset from the stored flags, so the menu
     * reflects the last saved state.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // disply pattern
        setItemChecked(menu.findItem(R.id.displayPattern),
                prefs.getBoolean("displayPattern", true));
        // tactile feedback
        setItemChecked(menu.findItem(R.id.tactileFeedback),
                prefs.getBoolean("tactileFeedback", true));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A checkable item is flipped before use. For example, a checked displayPattern becomes
        // false, so setDisplayPattern(false) turns stealth mode on and stores false. A
        // non-checkable item passes its current state unchanged. Every selection reports as
        // handled.
        boolean checked = item.isChecked();
        if (item.isCheckable()) {
            checked = !checked;
            setItemChecked(item, checked);
        }
        int id = item.getItemId();
        switch (id) {
            case R.id.displayPattern:
                setDisplayPattern(checked);
                break;
            case R.id.tactileFeedback:
                setTactileFeedback(checked);
                break;
        }
        return true;
    }

    /**
     * The icon follows the check state through the platform on/off indicator drawables.
     */
    private static void setItemChecked(MenuItem item, boolean checked) {
        item.setChecked(checked);
        item.setIcon(checked ? android.R.drawable.button_onoff_indicator_on
                : android.R.drawable.button_onoff_indicator_off);
    }

    /**
     * Applies the value to the view and commits it at once, so the confirm screen reads it on its
     * next resume.
     */
    private void setTactileFeedback(boolean checked) {
        patternView.setTactileFeedbackEnabled(checked);
        prefs.edit().putBoolean("tactileFeedback", checked).commit();
    }

    private void setDisplayPattern(boolean checked) {
        // The view gets the inverse, so checked false means stealth mode on.
        patternView.setInStealthMode(!checked);
        prefs.edit().putBoolean("displayPattern", checked).commit();
    }

    @Override
    public final void onPatternStarted() {
        // Only Back is hidden; onPatternDetected shows it again.
        backButton.setVisibility(View.GONE);
    }

    @Override
    public final void onPatternChanged(List pattern) {
        updateStrength(pattern);
    }

    @Override
    public final void onPatternDetected(List pattern) {
        updateStrength(pattern);
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPatternCleared() {
        // An empty label and red color form the state before anything is drawn.
        strengthView.setText("");
        patternView.setDrawingColor(PatternColor.RED);
    }

    private void updateStrength(List pattern) {
        // One level drives both outputs; for example, level 2 gives R.string.strengthMedium and
        // ORANGE.
        int strength = strengthCalculator.calculate(pattern);

        int strengthText = messageForLevel(strength);
        strengthView.setText(strengthText);

        PatternColor color = colorForLevel(strength);
        patternView.setDrawingColor(color);
    }

    /**
     * Returns a string resource id for levels 1 to 4 and 0 for any other value; the result goes
     * straight to setText(int).
     */
    private static int messageForLevel(int strength) {
        switch (strength) {
            case 1:
                return R.string.strengthWeak;
            case 2:
                return R.string.strengthMedium;
            case 3:
                return R.string.strengthSoundGood;
            case 4:
                return R.string.strengthGreat;
            default:
                return 0;
        }

    }

    /**
     * Same table as LockScreenConfirmActivity.colorForLevel.
     */
    private static PatternColor colorForLevel(int strength) {
        switch (strength) {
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

    /**
     * The activity argument is unused. The pattern is committed under the cloudFileConfirmKey and
     * cloudFileValueConfirm pair that LockScreenConfirmActivity.onPatternDetected reads, replacing
     * any earlier entry.
     */
    public static void storePattern(LockScreenEditActivity lockScreenActivity, Context context,
                                    List lockPattern) {
        PatternHolder p = new PatternHolder();
        p.cells = lockPattern;

        JsonPreferences store = JsonPreferences.open(context, CloudPreferenceKeys.cloudFileConfirmKey, MODE_PRIVATE);
        store.put(CloudPreferenceKeys.cloudFileValueConfirm, p);
        store.commit();
    }

    /**
     * Finishing here leaves only the confirm screen, whose Back starts a fresh edit screen.
     */
    public static void openConfirm(LockScreenEditActivity lockScreenActivity) {
        lockScreenActivity.startActivity(new Intent(lockScreenActivity, LockScreenConfirmActivity.class));
        lockScreenActivity.finish();
    }
}
