/*
 * Exercises the pattern-lock screens: drawing a first pattern and confirming it, refusing a
 * different pattern, checking the saved pattern before a change, the menu toggles, the strength
 * rating, and storing a pattern in JSON preferences. Drawings are sent as real touch streams over
 * a 3 by 3 grid, and menus are opened through the action bar's overflow popup window. A saved
 * pattern is read back as a PatternHolder whose cells carry a row and a column.
 */
package com.ixnenia.main;

import static com.ixnenia.main.AppTestSupport.click;
import static com.ixnenia.main.AppTestSupport.idle;
import static com.ixnenia.main.AppTestSupport.nextStarted;
import static com.ixnenia.main.AppTestSupport.open;
import static com.ixnenia.main.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CloudPreferenceKeys;
import unnamed.JsonPreferences;
import unnamed.PatternCell;
import unnamed.PatternHolder;
import unnamed.StrengthCalculator;

@RunWith(RobolectricTestRunner.class)
public class PatternTest {
    /**
     * Cells are {row, column}. L_SHAPE goes down the first column and then one step right to
     * (2,1), and LINE runs across the top row.
     */
    private static final int[][] L_SHAPE = {{0, 0}, {1, 0}, {2, 0}, {2, 1}};
    private static final int[][] LINE = {{0, 0}, {0, 1}, {0, 2}};

    /** Draws the cells, given as {row, column}, with one touch down, moves and up. */
    private static void draw(View view, int[][] cells) {
        // The view is treated as a 3 by 3 grid of square cells. For example, a width of 300 gives
        // cells 100 wide, so cell {2,1} is touched at x 150, y 250.
        float cell = view.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = cell * cells[i][1] + cell / 2;
            float y = cell * cells[i][0] + cell / 2;
            // Event times rise by one per step so the events arrive in order. The first event is a
            // down and the rest are moves, all part of a single gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event ends the gesture one tick after the last move.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + cells.length, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen's title stands in its action bar. */
    private static void assertTitleShows(Activity activity, int title) {
        // The check passes only if the bar is showing and exactly one view with the title text is
        // on screen and visible.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(title), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(activity.getActionBar().isShowing() && found.size() == 1 && found.get(0).isShown());
    }

    /** Opens the menu through the bar's overflow button, as a user would, and chooses an item. */
    private static void chooseFromMenu(Activity activity, int itemId) {
        ArrayList<View> found = new ArrayList<>();
        // The overflow button is found by its "More options" content description.
        activity.getWindow().getDecorView().findViewsWithText(found, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle(0);
        // The popup menu is the most recently added window, so the list is searched for there.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = findList(windows.get(windows.size() - 1));
        // The menu is expected to hold exactly two items.
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // Clicks the row whose item id matches, the same way a user would tap it.
                list.performItemClick(list.getChildAt(i), i, itemId);
            }
        }
        idle(0);
    }

    /**
     * A depth-first search that returns the first ListView found under the given view, or null
     * when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Opens the edit screen from the pattern icon and draws the given cells; the four-cell L_SHAPE
     * is expected to be rated medium. It then moves on to the confirmation screen and returns it.
     */
    private static LockScreenConfirmActivity setFirstDraw(int[][] cells) {
        startApp().findViewById(R.id.patternIcon).performClick();
        LockScreenEditActivity edit = open(LockScreenEditActivity.class);
        assertTitleShows(edit, R.string.EditPassword);
        draw(edit.findViewById(R.id.lockpatternEdit), cells);
        assertEquals(edit.getString(R.string.strengthMedium), text(edit, R.id.strengthView));
        // Here backButton is the button that leads on to the confirmation screen.
        click(edit, R.id.backButton);
        LockScreenConfirmActivity confirm = open(LockScreenConfirmActivity.class);
        assertTitleShows(confirm, R.string.confirmPassword);
        return confirm;
    }

    @Test
    public void setAndConfirmSavesThePatternAndOpensMain() {
        LockScreenConfirmActivity confirm = setFirstDraw(L_SHAPE);
        // A matching second drawing opens the main screen and starts MainService.
        draw(confirm.findViewById(R.id.lockpattern), L_SHAPE);

        assertNotNull(nextStarted(MainActivity.class));
        assertEquals(MainService.class.getName(), shadowOf(confirm).getNextStartedService().getComponent().getClassName());
        // The saved pattern is read back as JSON, and its fourth cell is (2,1), the last cell of
        // L_SHAPE.
        PatternHolder saved = JsonPreferences.open(confirm, CloudPreferenceKeys.cloudFileKey, Context.MODE_PRIVATE)
                .read(CloudPreferenceKeys.cloudFileValue, PatternHolder.class);
        assertEquals(4, saved.cells.size());
        assertEquals(2, saved.cells.get(3).row);
        assertEquals(1, saved.cells.get(3).column);
    }

    @Test
    public void confirmRefusesAnotherPattern() {
        // With no first pattern set, any drawing is answered with "Password Error".
        LockScreenConfirmActivity unset = Robolectric.buildActivity(LockScreenConfirmActivity.class).setup().get();
        draw(unset.findViewById(R.id.lockpattern), LINE);
        assertEquals("Password Error", text(unset, R.id.messageView));

        LockScreenConfirmActivity confirm = setFirstDraw(L_SHAPE);
        draw(confirm.findViewById(R.id.lockpattern), LINE);
        assertEquals("Password Error", text(confirm, R.id.messageView));
        assertNull(nextStarted(MainActivity.class));
    }

    @Test
    public void changeOpensTheEditScreenOnlyForTheSavedPattern() {
        LockScreenConfirmActivity confirm = setFirstDraw(L_SHAPE);
        // Confirming saves the pattern, so after this the pattern icon opens the old-pattern check
        // instead of the edit screen.
        draw(confirm.findViewById(R.id.lockpattern), L_SHAPE);

        startApp().findViewById(R.id.patternIcon).performClick();
        LockOldPasswordActivity change = open(LockOldPasswordActivity.class);
        assertTitleShows(change, R.string.settings_confirm_pattern);
        // A wrong drawing shows the not-match text and starts nothing, while the saved L_SHAPE
        // starts the edit screen.
        draw(change.findViewById(R.id.lock_pattern_view), LINE);
        assertEquals(change.getString(R.string.settings_pattern_not_match), text(change, R.id.lock_pattern_textview));
        assertNull(nextStarted(LockScreenEditActivity.class));

        draw(change.findViewById(R.id.lock_pattern_view), L_SHAPE);
        assertNotNull(nextStarted(LockScreenEditActivity.class));
    }

    @Test
    public void menuTogglesFlipEachTimeTheyAreChosen() {
        startApp().findViewById(R.id.patternIcon).performClick();
        LockScreenEditActivity edit = open(LockScreenEditActivity.class);
        // Both toggles are kept in the default shared preferences.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(edit);
        chooseFromMenu(edit, R.id.displayPattern);
        chooseFromMenu(edit, R.id.tactileFeedback);
        // The reads default to true, so false proves each toggle was written off; choosing
        // displayPattern again turns it back on.
        assertFalse(prefs.getBoolean("displayPattern", true));
        assertFalse(prefs.getBoolean("tactileFeedback", true));
        chooseFromMenu(edit, R.id.displayPattern);
        assertTrue(prefs.getBoolean("displayPattern", false));
    }

    @Test
    public void strengthGrowsWithTheCellsUsed() {
        StrengthCalculator calculator = new StrengthCalculator();
        // Strength by cell count runs 1 for 1 to 3 cells, 2 for 4 or 5, 3 for 6 or 7, and 4 for 8
        // or 9. For example, 5 cells give 2.
        int[] expected = {1, 1, 1, 2, 2, 3, 3, 4, 4};
        for (int size = 1; size <= 9; size++) {
            // The list holds only null elements, so the result can depend on nothing but the
            // count.
            List<PatternCell> cells = Arrays.asList(new PatternCell[size]);
            assertEquals("size " + size, expected[size - 1], calculator.calculate(cells));
        }
    }

    @Test
    public void storedPatternComesBackAsCells() {
        // Stores cells (1,2) then (0,0) under the confirm key. Reading them back in the same order
        // shows that row and column survive the JSON round trip.
        LockScreenEditActivity.storePattern(null, AppTestSupport.app(), Arrays.asList(PatternCell.of(1, 2), PatternCell.of(0, 0)));
        PatternHolder read = JsonPreferences.open(AppTestSupport.app(), CloudPreferenceKeys.cloudFileConfirmKey, 0)
                .read(CloudPreferenceKeys.cloudFileValueConfirm, PatternHolder.class);
        PatternCell first = read.cells.get(0);
        assertEquals(1, first.row);
        assertEquals(2, first.column);
        assertEquals(0, read.cells.get(1).row);
    }
}
