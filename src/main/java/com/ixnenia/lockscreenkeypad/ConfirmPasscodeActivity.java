/*
 * Runs a four-digit keypad screen that collects digits while holding a passcode passed in through
 * the intent's new_password extra. onCreate loads an ad and wires each key and the clear and retry
 * views to listener objects that receive this activity. It also skins the ten keys from image
 * paths saved in shared preferences. Typed digits build up in entered while enteredCount drives
 * the four dots. The static accessors and public runnables expose this state to those outside
 * classes, and checkPasscodeDelayed runs the check runnable after a short pause.
 */
package com.ixnenia.lockscreenkeypad;

import android.app.Activity;
import android.content.Context;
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

import unnamed.ConfirmSuccessListener;
import unnamed.Key9ClickListener;
import unnamed.Key0ClickListener;
import unnamed.BackspaceClickListener;
import unnamed.CloseClickListener;
import unnamed.ClearLongClickListener;
import unnamed.ResetPasscodeRunnable;
import unnamed.PasscodeSuccessRunnable;
import unnamed.ConfirmCheckRunnable;
import unnamed.Key1ClickListener;
import unnamed.Key2ClickListener;
import unnamed.Key3ClickListener;
import unnamed.Key4ClickListener;
import unnamed.Key5ClickListener;
import unnamed.Key6ClickListener;
import unnamed.Key7ClickListener;
import unnamed.Key8ClickListener;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdHelper;

public class ConfirmPasscodeActivity extends Activity {

    /**
     * Set to this activity partway through onCreate, after the ad helper is built; it is null
     * before that.
     */
    public Context context;
    public AdHelper adHelper;
    /**
     * Runs through checkPasscodeDelayed to check the entry after a short pause.
     */
    private Runnable checkRunnable = new ConfirmCheckRunnable(this);
    /**
     * Name of the shared preferences that onCreate reads the saved key images from.
     */
    public static String PREFS_NAME = "MY_PREFS";
    public static String PREFS_FILE_NAME = "acmeware.preferences";
    public SharedPreferences appPrefs;
    /**
     * Copied from the intent's "new_password" extra in onCreate; it is null if the starting intent
     * has no such extra.
     */
    public String newPassword;

    private RelativeLayout button1;
    private RelativeLayout button2;
    private RelativeLayout button3;
    private RelativeLayout button4;
    private RelativeLayout button5;
    private RelativeLayout button6;
    private RelativeLayout button7;
    private RelativeLayout button8;
    private RelativeLayout button9;
    private RelativeLayout button10;
    private TextView clearButton;
    private TextView retryButton;
    private ImageView dot1, dot2, dot3, dot4;

    /**
     * Upper bound used by addDigit; updateDots only handles four dots.
     */
    private int passcodeLength = 4;
    /**
     * Digits typed so far; addDigit raises it together with entered, and outside classes change it
     * through the static helpers below.
     */
    private int enteredCount;
    private int retryCount = 0;
    /**
     * addDigit appends each accepted digit here; outside classes can replace the builder through
     * setEntered.
     */
    public StringBuilder entered;
    //ロックフラグ
    private boolean locked = false;
    /**
     * onCreate looks this up with the same id as clearButton, so updateDots showing or hiding it
     * shows or hides the clear view.
     */
    private TextView statusText;
    //ロックタイムアウト時間
    private int timeoutSeconds = 60;
    //リトライ遅延時間
    private int retryDelaySeconds = 30;
    //色
    private int[] colors = new int[]{Color.BLUE, Color.RED, Color.GREEN, Color.CYAN};

    /**
     * Each holds an image file path for a key background, or "None" for the bundled drawable;
     * onCreate only ever fills the first ten.
     */
    private String button1Image="None";
    private String button2Image="None";
    private String button3Image="None";
    private String button4Image="None";
    private String button5Image="None";
    private String button6Image="None";
    private String button7Image="None";
    private String button8Image="None";
    private String button9Image="None";
    private String button10Image="None";
    private String button11Image="None";
    private String button12Image="None";
    private String button13Image="None";
    private String button14Image="None";
    private String button15Image="None";
    private String button16Image="None";
    private String button17Image="None";
    private String button18Image="None";
    private String button19Image="None";
    private String button20Image="None";

    /**
     * Colon-separated list from the "list_image_btns" preference; its first ten entries are image
     * paths for keys 1 to 9 and then 0.
     */
    private String savedButtons;
    public SharedPreferences prefs;


    /**
     * Both are built with this activity when the object is constructed, so they exist before
     * onCreate runs.
     */
    public Runnable errorRunnable = new ResetPasscodeRunnable(this);
    public Runnable successRunnable = new PasscodeSuccessRunnable(this);

    /**
     * Sets the count to zero and returns zero; the second argument is ignored and entered is left
     * as it is, so it must be cleared separately.
     */
    public static int resetEnteredCount(ConfirmPasscodeActivity confirmPasscodeActivity, int i) {
        confirmPasscodeActivity.enteredCount = 0;
        return 0;
    }

    /**
     * These static accessors let classes outside this one reach the private entry state;
     * setEntered returns the builder it stored.
     */
    public static StringBuilder getEntered(ConfirmPasscodeActivity confirmPasscodeActivity) {
        return confirmPasscodeActivity.entered;
    }

    public static StringBuilder setEntered(ConfirmPasscodeActivity confirmPasscodeActivity, StringBuilder stringBuilder) {
        confirmPasscodeActivity.entered = stringBuilder;
        return stringBuilder;
    }

    /**
     * Post-decrement: it returns the count before the change, so at 3 it returns 3 and leaves 2. A
     * count of zero or below shows as the empty state in updateDots.
     */
    public static int decrementEnteredCount(ConfirmPasscodeActivity confirmPasscodeActivity) {
        return confirmPasscodeActivity.enteredCount--;
    }

    public static int getEnteredCount(ConfirmPasscodeActivity confirmPasscodeActivity) {
        return confirmPasscodeActivity.enteredCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_passcode);

        // The ad helper is created and starts loading first; its listener is attached afterwards,
        // once context is set.
        adHelper = new AdHelper(this);
        adHelper.setAdUnitId(getString(R.string.confirm_passcode));
        AdRequestBuilder builder = new AdRequestBuilder();
        AdRequest adRequest = builder.build();
        adHelper.load(adRequest);
        this.context = this;
        adHelper.setAdListener(new ConfirmSuccessListener(this));

        //パスコード取得
        newPassword = getIntent().getStringExtra("new_password");
        // Starts empty, matching enteredCount's default of zero.
        entered = new StringBuilder();

        //ボタン定義
        button1 = (RelativeLayout)findViewById(R.id.icon1);
        // Each key listener receives this activity; button10 is the 0 key, found by R.id.icon0.
        button1.setOnClickListener(new Key1ClickListener(this));
        button2 = (RelativeLayout)findViewById(R.id.icon2);
        button2.setOnClickListener(new Key2ClickListener(this));
        button3 = (RelativeLayout)findViewById(R.id.icon3);
        button3.setOnClickListener(new Key3ClickListener(this));
        button4 = (RelativeLayout)findViewById(R.id.icon4);
        button4.setOnClickListener(new Key4ClickListener(this));
        button5 = (RelativeLayout)findViewById(R.id.icon5);
        button5.setOnClickListener(new Key5ClickListener(this));
        button6 = (RelativeLayout)findViewById(R.id.icon6);
        button6.setOnClickListener(new Key6ClickListener(this));
        button7 = (RelativeLayout)findViewById(R.id.icon7);
        button7.setOnClickListener(new Key7ClickListener(this));
        button8 = (RelativeLayout)findViewById(R.id.icon8);
        button8.setOnClickListener(new Key8ClickListener(this));
        button9 = (RelativeLayout)findViewById(R.id.icon9);
        button9.setOnClickListener(new Key9ClickListener(this));
        button10 = (RelativeLayout)findViewById(R.id.icon0);
        button10.setOnClickListener(new Key0ClickListener(this));


        //Clearボタン
        //Retryボタン
        clearButton = (TextView)findViewById(R.id.clear);
        // On the clear view, taps go to one listener and long presses to another; taps on the
        // retry view go to a third.
        clearButton.setOnClickListener(new BackspaceClickListener(this));
        retryButton = (TextView)findViewById(R.id.retry);
        retryButton.setOnClickListener(new CloseClickListener(this));


        //Clearボタン長押し処理
        clearButton.setOnLongClickListener(new ClearLongClickListener(this));


        //設定取得
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);


        //単語の分割
        savedButtons = prefs.getString("list_image_btns", "");
        // With no saved value, the default "" splits into one empty entry, so the length check
        // fails and every key keeps "None".
        String[] separated = savedButtons.split(":");

        //ボタン画像
        if(separated.length>9) {
            // Needs at least ten entries; with fewer, none are used and every key falls back to
            // its bundled image. Entry 9 belongs to the 0 key.
            button1Image = separated[0];
            button2Image = separated[1];
            button3Image = separated[2];
            button4Image = separated[3];
            button5Image = separated[4];
            button6Image = separated[5];
            button7Image = separated[6];
            button8Image = separated[7];
            button9Image = separated[8];
            button10Image = separated[9];
        }



        // Each key follows the same rule. A path other than "None" that names an existing file
        // becomes the background via Drawable.createFromPath; any other value uses the bundled
        // numbered drawable. The blocks below repeat it for the remaining keys.
        if(!button1Image.equals("None") && button1Image!=null) {
            File imgFile = new File(button1Image);
            if(imgFile.exists()) {
                Drawable d = Drawable.createFromPath(button1Image);
                button1.setBackgroundDrawable(d);
            }
            else {
                button1.setBackgroundResource(R.drawable.flat_circularbutton1);
            }
        }
        else {
            button1.setBackgroundResource(R.drawable.flat_circularbutton1);
        }

        if(!button2Image.equals("None") && button2Image!=null) {
            File imgFile = new File(button2Image);
            if(imgFile.exists()) {
                Drawable d = Drawable.createFromPath(button2Image);
                button2.setBackgroundDrawable(d);
            }
            else {
                button2.setBackgroundResource(R.drawable.flat_circularbutton2);
            }
        }
        else {
            button2.setBackgroundResource(R.drawable.flat_circularbutton2);
        }

        if(!button3Image.equals("None") && button3Image!=null) {
            File imgFile = new File(button3Image);
            if(imgFile.exists()) {
                Drawable d = Drawable.createFromPath(button3Image);
                button3.setBackgroundDrawable(d);
            }
            else {
                button3.setBackgroundResource(R.drawable.flat_circularbutton3);
            }
        }
        else {
            button3.setBackgroundResource(R.drawable.flat_circularbutton3);
        }

        if(!button4Image.equals("None") && button4Image!=null) {
            File imgFile = new File(button4Image);
            if(imgFile.exists()) {
                Drawable d = Drawable.createFromPath(button4Image);
                button4.setBackgroundDrawable(d);
            }
            else {
                button4.setBackgroundResource(R.drawable.flat_circularbutton4);
            }
        }
        else {
            button4.setBackgroundResource(R.drawable.flat_circularbutton4);
        }

        if(!button5Image.equals("None") && button5Image!=null) {
            File imgFile = new File(button5Image);
            if(imgFile.exists()) {
                Drawable d = Drawable.createFromPath(button5Image);
                button5.setBackgroundDrawable(d);
            }
            else {
                button5.setBackgroundResource(R.drawable.flat_circularbutton5);
            }
        }
        else {
            button5.setBackgroundResource(R.drawable.flat_circularbutton5);
        }

        if(!button6Image.equals("None") && button6Image!=null) {
            File imgFile = new File(button6Image);
            if(imgFile.exists()) {
                Drawable d = Drawable.createFromPath(button6Image);
                button6.setBackgroundDrawable(d);
            }
            else {
                button6.setBackgroundResource(R.drawable.flat_circularbutton6);
            }
        }
        else {
            button6.setBackgroundResource(R.drawable.flat_circularbutton6);
        }

        if(!button7Image.equals("None") && button7Image!=null) {
            // The debug tags trace which branch key 7 takes: 1 means a custom path is given, 2
            // that the file exists, 3 that it is missing, and 4 that there is no custom path.
            Log.d("img_btn7","1");
            File imgFile = new File(button7Image);
            if(imgFile.exists()) {
                Log.d("img_btn7","2");
                Drawable d = Drawable.createFromPath(button7Image);
                button7.setBackgroundDrawable(d);
            }
            else {
                Log.d("img_btn7","3");
                button7.setBackgroundResource(R.drawable.flat_circularbutton7);
            }
        }
        else {
            Log.d("img_btn7","4");
            button7.setBackgroundResource(R.drawable.flat_circularbutton7);
        }

        if(!button8Image.equals("None") && button8Image!=null) {
            File imgFile = new File(button8Image);
            if(imgFile.exists()) {
                Drawable d = Drawable.createFromPath(button8Image);
                button8.setBackgroundDrawable(d);
            }
            else {
                button8.setBackgroundResource(R.drawable.flat_circularbutton8);
            }
        }
        else {
            button8.setBackgroundResource(R.drawable.flat_circularbutton8);
        }

        if(!button9Image.equals("None") && button9Image!=null) {
            File imgFile = new File(button9Image);
            if(imgFile.exists()) {
                Drawable d = Drawable.createFromPath(button9Image);
                button9.setBackgroundDrawable(d);
            }
            else {
                button9.setBackgroundResource(R.drawable.flat_circularbutton9);
            }
        }
        else {
            button9.setBackgroundResource(R.drawable.flat_circularbutton9);
        }

        // button10 is the 0 key, so it falls back to flat_circularbutton0.
        if(!button10Image.equals("None") && button10Image!=null) {
            File imgFile = new File(button10Image);
            if(imgFile.exists()) {
                Drawable d = Drawable.createFromPath(button10Image);
                button10.setBackgroundDrawable(d);
            }
            else {
                button10.setBackgroundResource(R.drawable.flat_circularbutton0);
            }
        }
        else {
            button10.setBackgroundResource(R.drawable.flat_circularbutton0);
        }


        //dot1～dot4 設定
        dot1 = (ImageView)findViewById(R.id.dot1);
        dot2 = (ImageView)findViewById(R.id.dot2);
        dot3 = (ImageView)findViewById(R.id.dot3);
        dot4 = (ImageView)findViewById(R.id.dot4);
        //テキスト画像
        statusText = (TextView)findViewById(R.id.clear);


    }

    /**
     * A Handler built with no arguments binds to the calling thread's looper, so the caller must
     * be on a looper thread such as the main one. Each call posts another run of checkRunnable.
     */
    public final void checkPasscodeDelayed() {
        // 80 ms delay lets the last dot show as filled before the entry is checked.
        new Handler().postDelayed(this.checkRunnable, 80);
    }

    /**
     * With passcodeLength 4 and three digits in, the count becomes 4, the fourth dot fills and the
     * digit is appended. A fifth press raises it to 5, fails the check and is undone, so that
     * digit is dropped.
     */
    public final void addDigit(String digit) {
        enteredCount = enteredCount +1;
        if (enteredCount <= passcodeLength) {
            updateDots(enteredCount);
            entered.append(digit);
            return;
        }
        enteredCount--;
    }

    /**
     * For counts 1 to 4 it fills that many dots, shows the status view and hides retry. Any other
     * count, including zero, a negative value or one above four, empties every dot, hides the
     * status view and shows retry.
     */
    public final void updateDots(int count) {
        if (count == 1) {
            dot1.setImageResource(R.drawable.circle_dot_active);
            dot2.setImageResource(R.drawable.circle_dot_inactive);
            dot3.setImageResource(R.drawable.circle_dot_inactive);
            dot4.setImageResource(R.drawable.circle_dot_inactive);
            statusText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        } else if (count == 2) {
            dot1.setImageResource(R.drawable.circle_dot_active);
            dot2.setImageResource(R.drawable.circle_dot_active);
            dot3.setImageResource(R.drawable.circle_dot_inactive);
            dot4.setImageResource(R.drawable.circle_dot_inactive);
            statusText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        } else if (count == 3) {
            dot1.setImageResource(R.drawable.circle_dot_active);
            dot2.setImageResource(R.drawable.circle_dot_active);
            dot3.setImageResource(R.drawable.circle_dot_active);
            dot4.setImageResource(R.drawable.circle_dot_inactive);
            statusText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        } else if (count == 4) {
            dot1.setImageResource(R.drawable.circle_dot_active);
            dot2.setImageResource(R.drawable.circle_dot_active);
            dot3.setImageResource(R.drawable.circle_dot_active);
            dot4.setImageResource(R.drawable.circle_dot_active);
            statusText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        } else {
            dot1.setImageResource(R.drawable.circle_dot_inactive);
            dot2.setImageResource(R.drawable.circle_dot_inactive);
            dot3.setImageResource(R.drawable.circle_dot_inactive);
            dot4.setImageResource(R.drawable.circle_dot_inactive);
            statusText.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * finish is called after the default back handling, so the screen closes on back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * These lifecycle overrides only pass through to the framework and add no behaviour of their
     * own.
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
