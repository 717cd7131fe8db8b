/*
 * Exercises the customisation screen that the main screen's policy icon opens: the clock dialog,
 * the custom-text dialog, the reset confirmation, and key images that other keypads pick up.
 * Results are read back both from MY_PREFS entries and from the screen's own views. The screen
 * size is fixed at 360 by 640 dp so that the colour-button layout check runs against a known
 * dialog width. Dialogs are taken from Robolectric's record of the latest dialog shown.
 */
package com.ixnenia.main;

import static com.ixnenia.main.AppTestSupport.click;
import static com.ixnenia.main.AppTestSupport.idle;
import static com.ixnenia.main.AppTestSupport.nextStarted;
import static com.ixnenia.main.AppTestSupport.open;
import static com.ixnenia.main.AppTestSupport.prefs;
import static com.ixnenia.main.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnenia.lockscreenkeypad.CreatePassCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CustomiseTest {

    /** Each colour button the dialog shows has a width, and stands inside the dialog. */
    private static void assertColourButtonsShow(Dialog dialog) {
        // The decor view spans the dialog window, so its width is the limit every colour button's
        // right edge must stay within.
        View window = dialog.getWindow().getDecorView();
        for (int id : new int[] {R.id.color_black, R.id.color_white, R.id.color_blue, R.id.color_yellow, R.id.color_grey}) {
            View button = dialog.findViewById(id);
            // getLocationInWindow fills at with the x and y offsets inside the window. For
            // example, a button at x 300 that is 80 wide in a 360-wide window ends at 380 and
            // fails, and a width of 0 means the button was never laid out.
            int[] at = new int[2];
            button.getLocationInWindow(at);
            assertTrue(button.getWidth() > 0 && at[0] + button.getWidth() <= window.getWidth());
        }
    }

    /**
     * The policy icon on the main screen is what starts the customisation screen, and open()
     * builds it from that start.
     */
    private static ChangeButtonImageActivity openCustomise() {
        startApp().findViewById(R.id.policyIcon).performClick();
        return open(ChangeButtonImageActivity.class);
    }

    @Test
    public void clockDialogColoursAndStoresTheClock() {
        ChangeButtonImageActivity customise = openCustomise();
        click(customise, R.id.main_lock_screen_digital_clock);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs posted work so the dialog is laid out and its buttons have widths before they are
        // measured.
        idle(0);
        assertColourButtonsShow(dialog);
        // Grey is chosen first, and done then stores Color.GRAY, recolours the clock and closes
        // the dialog.
        dialog.findViewById(R.id.color_grey).performClick();
        dialog.findViewById(R.id.change_font_done_button).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(Color.GRAY, prefs("MY_PREFS").getInt("KEY_CLOCK_TEXT_COLOR", 0));
        assertEquals(Color.GRAY, customise.clock.getCurrentTextColor());
    }

    @Test
    public void textDialogStoresTextColourAndVisibility() {
        ChangeButtonImageActivity customise = openCustomise();
        click(customise, R.id.main_lock_screen_custom_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(0);
        assertColourButtonsShow(dialog);
        ((EditText) dialog.findViewById(R.id.change_custom_text_edittext)).setText("Good night");
        dialog.findViewById(R.id.color_blue).performClick();
        // Clicking the checkbox turns the text off; the read below defaults to true, so a false
        // result proves false was written.
        dialog.findViewById(R.id.change_text_enable_checkbox).performClick();
        dialog.findViewById(R.id.change_font_done_button).performClick();

        assertEquals("Good night", prefs("MY_PREFS").getString("KEY_CUSTOM_TEXT_CONTENT", null));
        assertEquals(Color.BLUE, prefs("MY_PREFS").getInt("KEY_CUSTOM_TEXT_COLOR", 0));
        assertFalse(prefs("MY_PREFS").getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true));
        assertEquals("Good night", ((TextView) customise.findViewById(R.id.main_lock_screen_custom_text)).getText().toString());
    }

    @Test
    public void resetAsksThenRestoresDefaults() {
        // Non-default values are seeded so the test can tell a reset that happened from one that
        // did not.
        prefs("MY_PREFS").edit().putString("KEY_CUSTOM_TEXT_CONTENT", "Mine").putInt("KEY_CLOCK_TEXT_COLOR", Color.RED).commit();
        ChangeButtonImageActivity customise = openCustomise();
        click(customise, R.id.main_lock_screen_reset_button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button leaves the stored text untouched.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals("Mine", prefs("MY_PREFS").getString("KEY_CUSTOM_TEXT_CONTENT", null));

        click(customise, R.id.main_lock_screen_reset_button);
        // Confirming removes the custom text, puts the clock colour back to white, and empties
        // list_image_btns; its read defaults to "x", which tells an empty entry apart from a
        // missing one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNull(prefs("MY_PREFS").getString("KEY_CUSTOM_TEXT_CONTENT", null));
        assertEquals(Color.WHITE, prefs("MY_PREFS").getInt("KEY_CLOCK_TEXT_COLOR", 0));
        assertEquals("", prefs("MY_PREFS").getString("list_image_btns", "x"));
        // After a reset the screen finishes and starts itself again.
        assertTrue(customise.isFinishing());
        assertNotNull(nextStarted(ChangeButtonImageActivity.class));
    }

    @Test
    public void keypadsUseTheStoredKeyImages() throws Exception {
        // An 8 by 8 magenta PNG is written to a temporary file so the keypad has a real image to
        // load.
        java.io.File image = java.io.File.createTempFile("key", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // list_image_btns holds ten colon-separated entries. The first is the image path, which
        // this test expects key_layout1 to use, and the other nine are "None".
        prefs("MY_PREFS").edit().putString("list_image_btns", image.getPath() + ":None:None:None:None:None:None:None:None:None").commit();
        CreatePassCodeActivity create = Robolectric.buildActivity(CreatePassCodeActivity.class).setup().get();
        android.graphics.drawable.Drawable key1 = create.findViewById(R.id.key_layout1).getBackground();
        assertTrue(key1 instanceof android.graphics.drawable.BitmapDrawable);
        // The top-left pixel being magenta shows that the key's background came from the file.
        assertEquals(Color.MAGENTA, ((android.graphics.drawable.BitmapDrawable) key1).getBitmap().getPixel(0, 0));
    }
}
