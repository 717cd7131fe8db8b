/*
 * Exercises the four-digit PIN screens under Robolectric: creating a PIN, confirming it, and
 * checking the old PIN before a change. Each test drives the app the way the system would. A click
 * on a main-screen icon records a started intent, open() builds the matching activity from that
 * intent, key views are then clicked, and the main looper is advanced so the screens' delayed
 * checks run before anything is asserted. Whether a PIN was saved is read back from the "password"
 * entry of the MY_PREFS preferences, where storePin also writes one.
 */
package com.ixnenia.lockscreenkeypad;

import static com.ixnenia.main.AppTestSupport.click;
import static com.ixnenia.main.AppTestSupport.idle;
import static com.ixnenia.main.AppTestSupport.nextStarted;
import static com.ixnenia.main.AppTestSupport.open;
import static com.ixnenia.main.AppTestSupport.prefs;
import static com.ixnenia.main.AppTestSupport.startApp;
import static com.ixnenia.main.AppTestSupport.storePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixnenia.main.MainActivity;
import com.ixnenia.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    /**
     * Builds the confirmation screen directly, without going through creation, by putting the PIN
     * to match in the "new_password" extra; setup() runs it up to resumed so its keys take clicks
     * at once.
     */
    private static ConfirmPasscodeActivity confirmFor(String newPassword) {
        Intent intent = new Intent().putExtra("new_password", newPassword);
        return Robolectric.buildActivity(ConfirmPasscodeActivity.class, intent).setup().get();
    }

    @Test
    public void createAndConfirmStoresPinAndOpensMain() {
        // No PIN is stored, so the PIN icon leads to creation rather than to the old-PIN check
        // used at the end of this class.
        startApp().findViewById(R.id.pinIcon).performClick();
        CreatePassCodeActivity create = open(CreatePassCodeActivity.class);
        // key_layout1 to key_layout4 enter the digits 1 to 4, giving "1234" as checked below.
        click(create, R.id.key_layout1, R.id.key_layout2, R.id.key_layout3, R.id.key_layout4);
        // The creation screen hands off after a short delay, so without this idle open() would
        // find no confirmation intent and fail its assertion.
        idle(100);

        ConfirmPasscodeActivity confirm = open(ConfirmPasscodeActivity.class);
        assertEquals("1234", confirm.newPassword);
        // The creation buffer is emptied once the fourth digit has been taken.
        assertEquals("", CreatePassCodeActivity.getInput(create).toString());
        // The confirmation keypad uses icon ids rather than key_layout ids for the same digits.
        click(confirm, R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4);
        idle(100);

        assertEquals("1234", prefs("MY_PREFS").getString("password", ""));
        assertNotNull(nextStarted(MainActivity.class));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void differentDigitsShowErrorAndClear() {
        // The screen is told to expect "1234", and the digits entered next are "5678".
        ConfirmPasscodeActivity confirm = confirmFor("1234");
        click(confirm, R.id.icon5, R.id.icon6, R.id.icon7, R.id.icon8);
        idle(100);

        // On a mismatch the entry is cleared, a toast shows the mismatch text, nothing is stored
        // and the screen stays open.
        assertEquals("", ConfirmPasscodeActivity.getEntered(confirm).toString());
        assertEquals(confirm.getString(R.string.passcode_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs("MY_PREFS").getString("password", ""));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void confirmKeepsFourDigitsAndDeletesOrClears() {
        ConfirmPasscodeActivity confirm = confirmFor("1234");
        // The fifth press, icon9, is ignored, so the entry stays at four digits.
        click(confirm, R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4, R.id.icon9);
        assertEquals("1234", ConfirmPasscodeActivity.getEntered(confirm).toString());
        // A short click on clear removes one digit ("1234" becomes "123"), and a long click
        // empties the entry.
        click(confirm, R.id.clear);
        assertEquals("123", ConfirmPasscodeActivity.getEntered(confirm).toString());
        confirm.findViewById(R.id.clear).performLongClick();
        assertEquals("", ConfirmPasscodeActivity.getEntered(confirm).toString());
        // Retry closes the confirmation screen.
        click(confirm, R.id.retry);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void createDeletesClearsAndCloses() {
        CreatePassCodeActivity create = Robolectric.buildActivity(CreatePassCodeActivity.class).setup().get();
        // key_layout10 enters 0, so the keys 10, 5 and 9 give "059".
        click(create, R.id.key_layout10, R.id.key_layout5, R.id.key_layout9);
        assertEquals("059", CreatePassCodeActivity.getInput(create).toString());
        // On this screen the title deletes the last digit ("059" becomes "05"), a long click on it
        // empties the input, and the hint text closes the screen.
        click(create, R.id.title_text);
        assertEquals("05", CreatePassCodeActivity.getInput(create).toString());
        create.findViewById(R.id.title_text).performLongClick();
        assertEquals("", CreatePassCodeActivity.getInput(create).toString());
        click(create, R.id.hint_text);
        assertTrue(create.isFinishing());
    }

    @Test
    public void changeScreenOpensCreationOnlyForTheStoredPin() {
        // A stored PIN makes the PIN icon open the old-PIN check instead of creation.
        storePin("1234");
        startApp().findViewById(R.id.pinIcon).performClick();
        OldPassCodeActivity old = open(OldPassCodeActivity.class);

        // Four presses of key_layout10 enter "0000", which is wrong, so the input is cleared and
        // nothing is started.
        click(old, R.id.key_layout10, R.id.key_layout10, R.id.key_layout10, R.id.key_layout10);
        idle(100);
        assertEquals("", OldPassCodeActivity.getInput(old).toString());
        // nextStarted drains the recorded starts while it searches, so the check at the end sees
        // only what the correct PIN starts.
        assertNull(nextStarted(CreatePassCodeActivity.class));

        click(old, R.id.key_layout1, R.id.key_layout2, R.id.key_layout3, R.id.key_layout4);
        idle(100);
        assertNotNull(nextStarted(CreatePassCodeActivity.class));
        assertTrue(old.isFinishing());
    }
}
