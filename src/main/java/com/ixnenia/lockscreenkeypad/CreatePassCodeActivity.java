/*
 * Runs a four-digit entry screen made of ten tappable key layouts, four indicator dots and a
 * title/hint pair. onCreate hands each key and text view a listener built around this activity. It
 * then skins every key from the colon-separated "list_image_btns" preference, falling back to a
 * bundled drawable per key. appendDigit accepts digits up to passLength, grows the shared input
 * buffer and redraws the dots through updateIndicators. The static accessors expose digitCount and
 * input to those helper objects, and checkPasscodeDelayed posts checkRunnable on the UI thread.
 * Views and input exist only after onCreate, so nothing here may be called before it.
 */
package com.ixnenia.lockscreenkeypad;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import unnamed.CreateKey1ClickListener;
import unnamed.CreateKey10ClickListener;
import unnamed.CreateTitleClickListener;
import unnamed.CreateHintClickListener;
import unnamed.CreateTitleLongClickListener;
import unnamed.CreateResetRunnable;
import unnamed.CreateCheckRunnable;
import unnamed.CreateKey2ClickListener;
import unnamed.CreateKey3ClickListener;
import unnamed.CreateKey4ClickListener;
import unnamed.CreateKey5ClickListener;
import unnamed.CreateKey6ClickListener;
import unnamed.CreateKey7ClickListener;
import unnamed.CreateKey8ClickListener;
import unnamed.CreateKey9ClickListener;

public class CreatePassCodeActivity extends Activity {
    /**
     * Digits accepted so far. appendDigit keeps it between 0 and passLength and equal to input's
     * length, but the static helpers below can reset or lower it without touching input.
     */
    private int digitCount;
    /**
     * Public buffer of typed digits, created fresh in onCreate. setInput can replace it, so a
     * reference held elsewhere can point at a buffer no longer in use.
     */
    public StringBuilder input;
    /**
     * Upper bound for digitCount. updateIndicators draws exactly four dots, so with a larger value
     * the fifth digit would hit its default branch and blank every dot (count 5 gives all dots off
     * and the hint shown).
     */
    private int passLength = 4;

    private TextView titleText;
    private TextView hintText;

    private ImageView dot1;
    private ImageView dot2;
    private ImageView dot3;
    private ImageView dot4;
    /**
     * Bound in onCreate to the same title_text view as titleText, so showing or hiding the prompt
     * shows or hides the title itself.
     */
    private TextView promptText;

    private RelativeLayout keyLayout1;
    private RelativeLayout keyLayout2;
    private RelativeLayout keyLayout3;
    private RelativeLayout keyLayout4;
    private RelativeLayout keyLayout5;
    private RelativeLayout keyLayout6;
    private RelativeLayout keyLayout7;
    private RelativeLayout keyLayout8;
    private RelativeLayout keyLayout9;
    private RelativeLayout keyLayout10;

    private SharedPreferences prefs;

    /**
     * Same store name as OldPassCodeActivity, which reads the same "list_image_btns" key, so both
     * screens get the same key skins.
     */
    private static String PREFS_NAME = "MY_PREFS";
    /**
     * Raw preference string kept after onCreate splits it; it is empty when nothing was stored.
     */
    private String savedImagePaths;

    private int pinIndex = 0;
    private boolean locked = false;
    private int timeoutLimit = 60;
    private int retryDelay = 30;
    private int[] dotColors = {Color.BLUE, Color.RED, Color.GREEN, Color.CYAN};
    /**
     * Image path for keyLayout1, with bgPath2..10 matched to keyLayout2..10 the same way. The
     * literal "None" means use the bundled drawable, and it is also what every key keeps when the
     * stored list is too short.
     */
    private String bgPath1 = "None";
    private String bgPath2 = "None";
    private String bgPath3 = "None";
    private String bgPath4 = "None";
    private String bgPath5 = "None";
    private String bgPath6 = "None";
    private String bgPath7 = "None";
    private String bgPath8 = "None";
    private String bgPath9 = "None";
    private String bgPath10 = "None";
    private String extraPath1 = "None";
    private String extraPath2 = "None";
    private String extraPath3 = "None";
    private String extraPath4 = "None";
    private String extraPath5 = "None";
    private String extraPath6 = "None";
    private String extraPath7 = "None";
    private String extraPath8 = "None";
    private String extraPath9 = "None";
    private String extraPath10 = "None";

    /**
     * Both runnables are created when the activity object is constructed, before onCreate, and
     * hold a reference to it. checkRunnable is the one posted by checkPasscodeDelayed.
     */
    private Runnable resetRunnable = new CreateResetRunnable(this);
    private Runnable checkRunnable = new CreateCheckRunnable(this);

    /**
     * Zeroes digitCount, ignores value and always returns 0. input keeps its digits, so clearing
     * an entry also needs setInput with a new StringBuilder, or the next appendDigit adds to the
     * old digits.
     */
    public static int resetCount( CreatePassCodeActivity activity, int value) {
        activity.digitCount = 0;
        return 0;
    }

    public static StringBuilder getInput( CreatePassCodeActivity activity) {
        return activity.input;
    }

    /**
     * Swaps in a new buffer and returns it; this is how the entry is emptied alongside resetCount.
     */
    public static StringBuilder setInput( CreatePassCodeActivity activity, StringBuilder input) {
        return activity.input = input;
    }

    /**
     * Post-decrement: returns the count before lowering it, so a count of 3 returns 3 and leaves
     * 2. There is no floor, so a call at 0 leaves -1, which updateIndicators draws like 0 (all
     * dots off).
     */
    public static int decrementCount( CreatePassCodeActivity activity) {
        return activity.digitCount--;
    }

    /**
     * Read access to digitCount for helper objects outside this class.
     */
    public static int getCount( CreatePassCodeActivity activity) {
        return activity.digitCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_passcode);
        Log.d("lockscreen_dev", "create lockscreenkeypad activity");

        this.input = new StringBuilder();

        // Each key_layoutN gets its own listener built around this activity. keyLayout1..10 are
        // numbered the same as bgPath1..10 and the stored list positions 0..9.
        this.keyLayout1 = this.findViewById(R.id.key_layout1);
        this.keyLayout1.setOnClickListener(new CreateKey1ClickListener(this));

        this.keyLayout2 =  this.findViewById(R.id.key_layout2);
        this.keyLayout2.setOnClickListener(new CreateKey2ClickListener(this));

        this.keyLayout3 = this.findViewById(R.id.key_layout3);
        this.keyLayout3.setOnClickListener(new CreateKey3ClickListener(this));

        this.keyLayout4 =  this.findViewById(R.id.key_layout4);
        this.keyLayout4.setOnClickListener(new CreateKey4ClickListener(this));

        this.keyLayout5 = this.findViewById(R.id.key_layout5);
        this.keyLayout5.setOnClickListener(new CreateKey5ClickListener(this));

        this.keyLayout6 =  this.findViewById(R.id.key_layout6);
        this.keyLayout6.setOnClickListener(new CreateKey6ClickListener(this));

        this.keyLayout7 =  this.findViewById(R.id.key_layout7);
        this.keyLayout7.setOnClickListener(new CreateKey7ClickListener(this));

        this.keyLayout8 =  this.findViewById(R.id.key_layout8);
        this.keyLayout8.setOnClickListener(new CreateKey8ClickListener(this));

        this.keyLayout9 =  this.findViewById(R.id.key_layout9);
        this.keyLayout9.setOnClickListener(new CreateKey9ClickListener(this));

        this.keyLayout10 =  this.findViewById(R.id.key_layout10);
        this.keyLayout10.setOnClickListener(new CreateKey10ClickListener(this));

        this.titleText = this.findViewById(R.id.title_text);
        this.titleText.setOnClickListener(new CreateTitleClickListener(this));

        this.hintText = this.findViewById(R.id.hint_text);
        this.hintText.setOnClickListener(new CreateHintClickListener(this));

        // The title also gets a long-click listener, on top of its plain click listener.
        this.titleText.setOnLongClickListener(new CreateTitleLongClickListener(this));

        // Custom key images are stored as a colon-separated list of file paths
        this.prefs = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // With nothing stored, the default "" splits to a single empty element, so the length
        // check below fails and every key keeps "None".
        this.savedImagePaths = this.prefs.getString("list_image_btns", "");
        // Ten paths joined by nine colons give ten elements, one per key; entries past the tenth
        // are ignored. split drops trailing empty strings, so "a:b" followed by eight colons
        // yields only two elements and the whole list is ignored.
        String[] savedImages = this.savedImagePaths.split(":");
        // All ten paths or none: fewer than ten elements leaves every bgPath at "None".
        if (savedImages.length > 9) {
            bgPath1 = savedImages[0];
            bgPath2 = savedImages[1];
            bgPath3 = savedImages[2];
            bgPath4 = savedImages[3];
            bgPath5 = savedImages[4];
            bgPath6 = savedImages[5];
            bgPath7 = savedImages[6];
            bgPath8 = savedImages[7];
            bgPath9 = savedImages[8];
            bgPath10 = savedImages[9];

        }

        // Each of the ten blocks below follows the same rule. "None" gives the bundled drawable, a
        // path to an existing file gives that image, and a missing file falls back to the bundled
        // one. An empty entry between two colons is not "None", but new File("") does not exist,
        // so it falls back too.
        if (bgPath1.equals("None")) {
            this.keyLayout1.setBackgroundResource(R.drawable.key_green);
        } else if (bgPath1 != null) {
            File imgFile = new File(bgPath1);
            if (imgFile.exists()) {
                // Drawable.createFromPath returns null when the file cannot be decoded, which
                // leaves the key with no background.
                Drawable d = Drawable.createFromPath(this.bgPath1);
                this.keyLayout1.setBackgroundDrawable(d);
            } else {
                this.keyLayout1.setBackgroundResource(R.drawable.key_green);
            }
        } else {
            this.keyLayout1.setBackgroundResource(R.drawable.key_green);
        }

        if (bgPath2.equals("None")) {
            this.keyLayout2.setBackgroundResource(R.drawable.key_red);
        } else if (bgPath2 != null) {
            File imgFile = new File(bgPath2);
            if (imgFile.exists()) {
                Drawable d = Drawable.createFromPath(this.bgPath2);
                this.keyLayout2.setBackgroundDrawable(d);
            } else {
                this.keyLayout2.setBackgroundResource(R.drawable.key_red);
            }
        } else {
            this.keyLayout2.setBackgroundResource(R.drawable.key_red);
        }

        // Key 3 defaults to the reset icon rather than a digit image. Keys 4 to 9 use key1..key6
        // and key 10 uses key_empty.
        if (bgPath3.equals("None")) {
            this.keyLayout3.setBackgroundResource(R.drawable.ic_reset);
        } else if (bgPath3 != null) {
            File imgFile = new File(bgPath3);
            if (imgFile.exists()) {
                Drawable d = Drawable.createFromPath(this.bgPath3);
                this.keyLayout3.setBackgroundDrawable(d);
            } else {
                this.keyLayout3.setBackgroundResource(R.drawable.ic_reset);
            }
        } else {
            this.keyLayout3.setBackgroundResource(R.drawable.ic_reset);
        }

        if (bgPath4.equals("None")) {
            this.keyLayout4.setBackgroundResource(R.drawable.key1);
        } else if (bgPath4 != null) {
            File imgFile = new File(bgPath4);
            if (imgFile.exists()) {
                Drawable d = Drawable.createFromPath(this.bgPath4);
                this.keyLayout4.setBackgroundDrawable(d);
            } else {
                this.keyLayout4.setBackgroundResource(R.drawable.key1);
            }
        } else {
            this.keyLayout4.setBackgroundResource(R.drawable.key1);
        }

        if (bgPath5.equals("None")) {
            this.keyLayout5.setBackgroundResource(R.drawable.key2);
        } else if (bgPath5 != null) {
            File imgFile = new File(bgPath5);
            if (imgFile.exists()) {
                Drawable d = Drawable.createFromPath(this.bgPath5);
                this.keyLayout5.setBackgroundDrawable(d);
            } else {
                this.keyLayout5.setBackgroundResource(R.drawable.key2);
            }
        } else {
            this.keyLayout5.setBackgroundResource(R.drawable.key2);
        }

        if (bgPath6.equals("None")) {
            this.keyLayout6.setBackgroundResource(R.drawable.key3);
        } else if (bgPath6 != null) {
            File imgFile = new File(bgPath6);
            if (imgFile.exists()) {
                Drawable d = Drawable.createFromPath(this.bgPath6);
                this.keyLayout6.setBackgroundDrawable(d);
            } else {
                this.keyLayout6.setBackgroundResource(R.drawable.key3);
            }
        } else {
            this.keyLayout6.setBackgroundResource(R.drawable.key3);
        }

        if (bgPath7.equals("None")) {
            // The img_btn7 tags record which branch key 7 took: 4 for the bundled drawable, 1 for
            // a custom path, then 2 if the file was found or 3 if not.
            Log.d("img_btn7","4");
            this.keyLayout7.setBackgroundResource(R.drawable.key4);
        } else if (bgPath7 != null) {
            Log.d("img_btn7","1");
            File imgFile = new File(bgPath7);
            if (imgFile.exists()) {
                Log.d("img_btn7","2");
                Drawable d = Drawable.createFromPath(this.bgPath7);
                this.keyLayout7.setBackgroundDrawable(d);
            } else {
                Log.d("img_btn7","3");
                this.keyLayout7.setBackgroundResource(R.drawable.key4);
            }
        } else {
            Log.d("img_btn7","4");
            this.keyLayout7.setBackgroundResource(R.drawable.key4);
        }

        if (bgPath8.equals("None")) {
            this.keyLayout8.setBackgroundResource(R.drawable.key5);
        } else if (bgPath8 != null) {
            File imgFile = new File(bgPath8);
            if (imgFile.exists()) {
                Drawable d = Drawable.createFromPath(this.bgPath8);
                this.keyLayout8.setBackgroundDrawable(d);
            } else {
                this.keyLayout8.setBackgroundResource(R.drawable.key5);
            }
        } else {
            this.keyLayout8.setBackgroundResource(R.drawable.key5);
        }

        if (bgPath9.equals("None")) {
            this.keyLayout9.setBackgroundResource(R.drawable.key6);
        } else if (bgPath9 != null) {
            File imgFile = new File(bgPath9);
            if (imgFile.exists()) {
                Drawable d = Drawable.createFromPath(this.bgPath9);
                this.keyLayout9.setBackgroundDrawable(d);
            } else {
                this.keyLayout9.setBackgroundResource(R.drawable.key6);
            }
        } else {
            this.keyLayout9.setBackgroundResource(R.drawable.key6);
        }

        if (bgPath10.equals("None")) {
            this.keyLayout10.setBackgroundResource(R.drawable.key_empty);
        } else if (bgPath10 != null) {
            File imgFile = new File(bgPath10);
            if (imgFile.exists()) {
                Drawable d = Drawable.createFromPath(this.bgPath10);
                this.keyLayout10.setBackgroundDrawable(d);
            } else {
                this.keyLayout10.setBackgroundResource(R.drawable.key_empty);
            }
        } else {
            this.keyLayout10.setBackgroundResource(R.drawable.key_empty);
        }

        // Dots are looked up last. updateIndicators needs them, but taps are not delivered before
        // onCreate returns.
        this.dot1 = this.findViewById(R.id.dot_1);
        this.dot2 = this.findViewById(R.id.dot_2);
        this.dot3 = this.findViewById(R.id.dot_3);
        this.dot4 = this.findViewById(R.id.dot_4);
        this.promptText = this.findViewById(R.id.title_text);
    }

    /**
     * Closes this screen without setting a result.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * The Handler is bound to the looper of the calling thread, so this must be called on the UI
     * thread; checkRunnable runs after an 80 ms delay, giving the last dot time to show before the
     * entry is checked.
     */
    public final void checkPasscodeDelayed() {
        (new Handler()).postDelayed(this.checkRunnable, 80L);
    }

    /**
     * Counts first and rolls back past the cap. With 4 digits entered, a fifth tap makes 5, which
     * exceeds passLength, so the count returns to 4 and the digit is dropped with the dots
     * unchanged. Otherwise the dots are redrawn for the new count before the digit is appended,
     * keeping count and input length equal.
     */
    public final void appendDigit(String digit) {
        ++this.digitCount;
        if (this.digitCount > this.passLength) {
            --this.digitCount;
        } else {
            this.updateIndicators(this.digitCount);
            this.input.append(digit);
        }

    }

    /**
     * Counts 1 to 4 light that many dots from the left, show the title and hide the hint. Any
     * other value, including 0, negatives and anything above 4, turns every dot off and swaps back
     * to the hint, so updateIndicators(0) after a reset restores the empty look.
     */
    public final void updateIndicators(int count) {
        if (count == 1) {
            this.dot1.setImageResource(R.drawable.dot_on_b);
            this.dot2.setImageResource(R.drawable.dot_off);
            this.dot3.setImageResource(R.drawable.dot_off);
            this.dot4.setImageResource(R.drawable.dot_off);
            this.promptText.setVisibility(View.VISIBLE);
            this.hintText.setVisibility(View.GONE);
            return;
        }
        if (count == 2) {
            this.dot1.setImageResource(R.drawable.dot_on_b);
            this.dot2.setImageResource(R.drawable.dot_on_b);
            this.dot3.setImageResource(R.drawable.dot_off);
            this.dot4.setImageResource(R.drawable.dot_off);
            this.promptText.setVisibility(View.VISIBLE);
            this.hintText.setVisibility(View.GONE);
            return;
        }
        if (count == 3) {
            this.dot1.setImageResource(R.drawable.dot_on_b);
            this.dot2.setImageResource(R.drawable.dot_on_b);
            this.dot3.setImageResource(R.drawable.dot_on_b);
            this.dot4.setImageResource(R.drawable.dot_off);
            this.promptText.setVisibility(View.VISIBLE);
            this.hintText.setVisibility(View.GONE);
            return;
        }
        if (count == 4) {
            this.dot1.setImageResource(R.drawable.dot_on_b);
            this.dot2.setImageResource(R.drawable.dot_on_b);
            this.dot3.setImageResource(R.drawable.dot_on_b);
            this.dot4.setImageResource(R.drawable.dot_on_b);
            this.promptText.setVisibility(View.VISIBLE);
            this.hintText.setVisibility(View.GONE);
            return;
        }
        this.dot1.setImageResource(R.drawable.dot_off);
        this.dot2.setImageResource(R.drawable.dot_off);
        this.dot3.setImageResource(R.drawable.dot_off);
        this.dot4.setImageResource(R.drawable.dot_off);
        this.promptText.setVisibility(View.GONE);
        this.hintText.setVisibility(View.VISIBLE);
    }

    /**
     * These lifecycle overrides only defer to Activity and save nothing, so a recreated activity
     * starts over from onCreate with an empty input and a zero count.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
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
