/*
 * The same four-digit keypad flow as the create screen, laid out from activity_old_passcode.
 * onCreate binds ten key layouts and the title/hint views to listeners built around this activity,
 * then skins the keys from the colon-separated "list_image_btns" preference. Taps go through
 * appendDigit, which caps entry at passLength, appends to the shared input buffer and lights dots
 * through updateIndicators. checkPasscodeDelayed hands the entry to checkRunnable after 80 ms.
 * prefs, PREFS_NAME and resetRunnable are public here, so other classes can reach the store and
 * the reset task directly.
 */
package com.ixnenia.lockscreenkeypad;

import android.app.Activity;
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

import unnamed.OldKey1ClickListener;
import unnamed.OldKey10ClickListener;
import unnamed.OldTitleClickListener;
import unnamed.OldHintClickListener;
import unnamed.OldTitleLongClickListener;
import unnamed.OldResetRunnable;
import unnamed.OldCheckRunnable;
import unnamed.OldKey2ClickListener;
import unnamed.OldKey3ClickListener;
import unnamed.OldKey4ClickListener;
import unnamed.OldKey5ClickListener;
import unnamed.OldKey6ClickListener;
import unnamed.OldKey7ClickListener;
import unnamed.OldKey8ClickListener;
import unnamed.OldKey9ClickListener;

public class OldPassCodeActivity extends Activity {
    /**
     * Digits accepted so far. appendDigit keeps it in 0..passLength and equal to input's length,
     * while the static helpers can move it without touching input.
     */
    private int digitCount;
    /**
     * Entry buffer, new on each onCreate. setInput can replace it, so other code should fetch it
     * again through getInput rather than hold an old reference.
     */
    public StringBuilder input;
    /**
     * Cap on digits. Only four dot views exist, so a count above 4 would hit the default branch of
     * updateIndicators and show no dots.
     */
    private int passLength = 4;

    private TextView titleText;
    private TextView hintText;

    private ImageView dot1;
    private ImageView dot2;
    private ImageView dot3;
    private ImageView dot4;
    /**
     * Points at title_text, the same view as titleText, so its visibility toggles the title.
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

    /**
     * Public so other classes can open the same store; CreatePassCodeActivity uses the same name.
     */
    public static String PREFS_NAME = "MY_PREFS";
    /**
     * Opened in onCreate and null until then, so outside readers can use it only after creation.
     */
    public SharedPreferences prefs;
    private String savedImagePaths;

    private int pinIndex = 0;
    private boolean locked = false;
    private int timeoutLimit = 60;
    private int retryDelay = 30;
    private int[] dotColors = {Color.BLUE, Color.RED, Color.GREEN, Color.CYAN};
    /**
     * Image path for keyLayout1, where "None" selects the bundled drawable. bgPath2..10 follow the
     * same rule for their keys.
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
     * Public, unlike the check task, so other classes can reach it. Both runnables are built when
     * the object is constructed and hold this activity.
     */
    public Runnable resetRunnable = new OldResetRunnable(this);
    /**
     * Posted after 80 ms by checkPasscodeDelayed.
     */
    private Runnable checkRunnable = new OldCheckRunnable(this);

    /**
     * Sets digitCount to 0 whatever value is passed and always returns 0. input keeps its digits,
     * so a full reset also needs setInput with an empty buffer.
     */
    public static int resetCount( OldPassCodeActivity activity, int value) {
        activity.digitCount = 0;
        return 0;
    }

    public static StringBuilder getInput( OldPassCodeActivity activity) {
        return activity.input;
    }

    /**
     * Replaces input and returns the new buffer.
     */
    public static StringBuilder setInput( OldPassCodeActivity activity, StringBuilder input) {
        return activity.input = input;
    }

    /**
     * Returns the count before the decrement (2 in, 2 returned, 1 left) and has no lower bound. A
     * call at 0 leaves -1, which updateIndicators draws like 0.
     */
    public static int decrementCount( OldPassCodeActivity activity) {
        return activity.digitCount--;
    }

    public static int getCount( OldPassCodeActivity activity) {
        return activity.digitCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_old_passcode);


        this.input = new StringBuilder();

        // keyLayoutN is matched to bgPathN and to position N-1 of the stored image list.
        this.keyLayout1 =  this.findViewById(R.id.key_layout1);
        this.keyLayout1.setOnClickListener(new OldKey1ClickListener(this));

        this.keyLayout2 = this.findViewById(R.id.key_layout2);
        this.keyLayout2.setOnClickListener(new OldKey2ClickListener(this));

        this.keyLayout3 =  this.findViewById(R.id.key_layout3);
        this.keyLayout3.setOnClickListener(new OldKey3ClickListener(this));

        this.keyLayout4 = this.findViewById(R.id.key_layout4);
        this.keyLayout4.setOnClickListener(new OldKey4ClickListener(this));

        this.keyLayout5 =  this.findViewById(R.id.key_layout5);
        this.keyLayout5.setOnClickListener(new OldKey5ClickListener(this));

        this.keyLayout6 = this.findViewById(R.id.key_layout6);
        this.keyLayout6.setOnClickListener(new OldKey6ClickListener(this));

        this.keyLayout7 = this.findViewById(R.id.key_layout7);
        this.keyLayout7.setOnClickListener(new OldKey7ClickListener(this));

        this.keyLayout8 = this.findViewById(R.id.key_layout8);
        this.keyLayout8.setOnClickListener(new OldKey8ClickListener(this));

        this.keyLayout9 = this.findViewById(R.id.key_layout9);
        this.keyLayout9.setOnClickListener(new OldKey9ClickListener(this));

        this.keyLayout10 =  this.findViewById(R.id.key_layout10);
        this.keyLayout10.setOnClickListener(new OldKey10ClickListener(this));

        this.titleText =  this.findViewById(R.id.title_text);
        this.titleText.setOnClickListener(new OldTitleClickListener(this));

        this.hintText =  this.findViewById(R.id.hint_text);
        this.hintText.setOnClickListener(new OldHintClickListener(this));

        // The title answers both a plain click and a long click.
        this.titleText.setOnLongClickListener(new OldTitleLongClickListener(this));

        // Custom key images are stored as a colon-separated list of file paths
        this.prefs =  this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // With nothing stored, the default "" splits to one element and leaves every key on its
        // default.
        this.savedImagePaths = this.prefs.getString("list_image_btns", "");
        // Ten colon-separated non-empty paths give ten elements. split drops trailing empty
        // strings, so empty entries at the end shrink the array below ten and cancel the whole
        // list.
        String[] savedImages = this.savedImagePaths.split(":");
        // At least ten entries are needed, and any beyond the tenth are ignored.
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

        // For every key, "None" gives the bundled drawable and an existing file gives that image.
        // A missing file falls back to the bundled drawable, and so does an empty entry, because
        // new File("") does not exist.
        if (bgPath1.equals("None")) {
            this.keyLayout1.setBackgroundResource(R.drawable.key_green);
        } else if (bgPath1 != null) {
            File imgFile = new File(bgPath1);
            if (imgFile.exists()) {
                // createFromPath yields null for a file it cannot decode, leaving the key without
                // a background.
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

        // Defaults map key 1 to key_green, key 2 to key_red, key 3 to ic_reset, keys 4 to 9 to
        // key1..key6 and key 10 to key_empty.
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
            // img_btn7 codes: 4 is the bundled drawable, 1 is a custom path given, 2 is file found
            // and 3 is file missing.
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


        // Dots are bound at the end of onCreate, before any tap can reach updateIndicators.
        this.dot1 =  this.findViewById(R.id.dot_1);
        this.dot2 =  this.findViewById(R.id.dot_2);
        this.dot3 =  this.findViewById(R.id.dot_3);
        this.dot4 =  this.findViewById(R.id.dot_4);
        this.promptText = this.findViewById(R.id.title_text);
    }

    /**
     * Must run on a looper thread, normally the UI thread; the check happens after 80 ms so the
     * last dot is still seen.
     */
    public final void checkPasscodeDelayed() {
        (new Handler()).postDelayed(this.checkRunnable, 80L);
    }

    /**
     * Counts first and undoes the step past the cap. With 4 digits entered, a tap makes 5, which
     * is over 4, so the count goes back to 4 and the digit is discarded. Under the cap, the dots
     * are redrawn before the digit is appended.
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
     * Values 1 to 4 light that many dots left to right, show the title and hide the hint. Every
     * other value clears all dots and shows the hint, as with 0 after a reset.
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
     * Ends the activity directly, with no result set.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }
}
