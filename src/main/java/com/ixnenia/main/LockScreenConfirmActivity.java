/*
 * Shows a pattern pad on which the user redraws a pattern and checks it against the one saved on
 * the edit screen. Each change recolors the pad by StrengthCalculator level. A finished pattern is
 * compared cell by cell with the PatternHolder that LockScreenEditActivity.storePattern wrote
 * under the confirm key. On a match it restarts MainService, writes savedPattern under
 * cloudFileKey and opens MainActivity; otherwise it shows an error text. Display and tactile
 * settings are re-read from the default SharedPreferences on each resume, and Back opens
 * LockScreenEditActivity.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import unnamed.CloudPreferenceKeys;
import unnamed.ConfirmClickListener;
import unnamed.JsonPreferences;
import unnamed.PatternColor;
import unnamed.PatternListener;
import unnamed.PatternCell;
import unnamed.PatternHolder;
import unnamed.ResetClickListener;
import unnamed.StrengthCalculator;
import unnamed.ActivityHelper;
import unnamed.DrawableHolder;

public class LockScreenConfirmActivity extends Activity implements PatternListener {
    private LockPatternView patternView;
    private Button confirmButton;
    private Button resetButton;

    private TextView messageView;
    private StrengthCalculator strengthCalculator;

    /**
     * Filled in onCreate with the wallpaper's fast drawable; no other method of this class reads
     * it.
     */
    private DrawableHolder drawableHolder = new DrawableHolder(Drawable.class);

    /**
     * Refers to the list object that patternView.pattern held during onCreate; on a match this
     * reference is what gets saved under cloudFileKey.
     */
    public List savedPattern;
    private SharedPreferences prefs;

    private Context appContext;

    public static void restart(LockScreenConfirmActivity activity) {
        activity.restartService();
    }

    /**
     * Static route to saveLockPattern for callers outside the class; the activity argument is not
     * used.
     */
    public static void storeLockPattern(LockScreenConfirmActivity activity, Context context, List pattern) {
        saveLockPattern(context, pattern);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawableHolder.set(WallpaperManager.getInstance(this).getFastDrawable());

        ActivityHelper.attachPatternView(this, R.layout.lockscreen_confirm, this);
        this.setTitle(R.string.confirmPassword);
        appContext = LockScreenConfirmActivity.this;

        patternView = (LockPatternView) findViewById(R.id.lockpattern);
        messageView = (TextView) findViewById(R.id.messageView);
        confirmButton = (Button) findViewById(R.id.confirmButton);
        resetButton = (Button) findViewById(R.id.resetButton);

        strengthCalculator = new StrengthCalculator();

        patternView.setOnPatternListener(this);
        savedPattern = patternView.pattern;
        // Called once here so the pad starts red before anything is drawn.
        onPatternCleared();

        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        resetButton.setOnClickListener(new ResetClickListener(this));

    }

    /**
     * Stops and then starts MainService, then finishes; finish only schedules the close, so
     * statements after a call to this method still run.
     */
    private void restartService() {
        stopService(new Intent(this, MainService.class));
        startService(new Intent(this, MainService.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        //скрывать ли шаблон
        boolean displayPattern = prefs.getBoolean("displayPattern",true);
        patternView.setInStealthMode(!displayPattern);
        prefs.edit().putBoolean("displayPattern", displayPattern).commit();
        //исп физ обр св
        boolean tactileFeedback = prefs.getBoolean("tactileFeedback",true);
        patternView.setTactileFeedbackEnabled(tactileFeedback);
        prefs.edit().putBoolean("tactileFeedback",tactileFeedback).commit();

    }

    @Override
    public final void onPatternStarted() {
        confirmButton.setVisibility(View.GONE);
        resetButton.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public final void onPatternChanged(List pattern) {
        updateColor(pattern);
    }

    @Override
    public final void onPatternDetected(List pattern) {
        updateColor(pattern);
        boolean matches = false;
        JsonPreferences preferences =
                JsonPreferences.open(getApplicationContext(), CloudPreferenceKeys.cloudFileConfirmKey, MODE_PRIVATE);

        // A null holder means no pattern is stored yet, which leaves pass null and matches false.
        PatternHolder actual  = (PatternHolder) preferences
                .read(CloudPreferenceKeys.cloudFileValueConfirm, PatternHolder.class);

        List pass = actual == null ? null : actual.cells;

        // The lists must have equal length and equal points in the same order, matched by row and
        // column. The same cells drawn in a different order do not match, nor does any when no
        // first pattern is stored.
        if (pass != null && pattern.size() == pass.size()) {
            matches = true;
            for (int i = 0 ; i < pass.size(); i++) {
                PatternCell p1 =(PatternCell) pass.get(i), p2 = (PatternCell) pattern.get(i);

                if (p1.row != p2.row || p1.column != p2.column) {
                    matches = false;
                    break;
                }

            }
        }

        if(matches){
            // Pattern Ok
            resetButton.setVisibility(View.GONE);

            // A null savedPattern ends a match with no further action. restartService finishes the
            // activity first, yet the save and the start of MainActivity below still execute in
            // this call.
            if(savedPattern!=null){
                restartService();
                saveLockPattern(getApplicationContext(), savedPattern);
                Intent intent = new Intent(LockScreenConfirmActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }
        else{
            // Pattern not Ok !
            messageView.setVisibility(View.VISIBLE);
            // The text stays visible until the next drawing starts and onPatternStarted hides it.
            messageView.setText("Password Error");
        }
    }

    @Override
    public final void onPatternCleared() {
        patternView.setDrawingColor(PatternColor.RED);
    }

    private void updateColor(List pattern) {
        // For example, a level of 3 colors the pad YELLOW; a level outside 1 to 4 makes
        // colorForLevel return null, which is passed to the view unchanged.
        int strength = strengthCalculator.calculate(pattern);
        PatternColor color = colorForLevel(strength);
        patternView.setDrawingColor(color);

    }

    /**
     * Same table as LockScreenEditActivity.colorForLevel, so both screens color a given level
     * alike.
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
     * Commits under cloudFileKey and cloudFileValue, a different pair from the confirm pair read
     * in onPatternDetected, so the confirm copy stays in place.
     */
    private static void saveLockPattern(
            Context context, List pattern) {
        PatternHolder p = new PatternHolder();
        p.cells = pattern;

        JsonPreferences store = JsonPreferences.open(context, CloudPreferenceKeys.cloudFileKey, MODE_PRIVATE);
        store.put(CloudPreferenceKeys.cloudFileValue, p);
        store.commit();
    }

    @Override
    public void onBackPressed() {
        // Because super.onBackPressed is not called, this activity is not finished; a new edit
        // screen is opened on top.
        Intent intent = new Intent(LockScreenConfirmActivity.this, LockScreenEditActivity.class);
        startActivity(intent);
    }

}
