/*
 * Shows a full-screen passcode keypad as an overlay window, handling the keypad, its dots and its
 * system settings itself. On API 23 and later, onCreate first checks the permissions it needs and,
 * if any is missing, opens MainActivity and finishes. Otherwise it loads the stored passcode,
 * saves the user's screen-off timeout and sets its own, and decodes a wallpaper. It then adds
 * rootView to the WindowManager, binds a listener object to each key and keeps only as many dots
 * as the passcode has digits. Typed digits live in passcodeBuilder and inputCount, which
 * appendDigit and the static accessors share with those listener and task classes;
 * checkPasscodeDelayed hands the check to PasscodeCheckTask. onResume registers a call-state
 * listener, and onDestroy unregisters it, removes the overlay and dismisses the lock dialog.
 */
package com.ixnenia.lockscreenkeypad;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ixnenia.main.MainActivity;
import com.ixnenia.main.MainService;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.Digit1ClickListener;
import unnamed.Digit0ClickListener;
import unnamed.DeleteClickListener;
import unnamed.DeleteLongClickListener;
import unnamed.UnlockBannerController;
import unnamed.ExitAppTask;
import unnamed.ClearPasscodeTask;
import unnamed.PasscodeCheckTask;
import unnamed.Digit2ClickListener;
import unnamed.Digit3ClickListener;
import unnamed.Digit4ClickListener;
import unnamed.Digit5ClickListener;
import unnamed.Digit6ClickListener;
import unnamed.Digit7ClickListener;
import unnamed.Digit8ClickListener;
import unnamed.Digit9ClickListener;
import unnamed.CallStateListener;
import unnamed.BitmapLoader;
import unnamed.DialogHolder;
import unnamed.LockDialog;
import unnamed.SystemBarTinter;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;

public class UnlockPassCodeActivity extends Activity {
	/**
	 * Written to Settings.System.SCREEN_OFF_TIMEOUT in onCreate, which takes milliseconds. The
	 * value is also compared against the current setting to tell this screen's own timeout apart
	 * from the user's.
	 */
	public static int lockScreenTimeout = 15005;
	/**
	 * The manager that rootView is added to and later removed from; onCreate assigns it twice, and
	 * the second value, from the application context, is the one addView and removeView use.
	 */
	private WindowManager windowManager;

	/**
	 * Eight dot indicators for typed digits; dots 5 to 8 are taken out of the layout when the
	 * stored passcode is shorter, and setButtonState touches each of them only when passwordLength
	 * is above 4, 5, 6 or 7 respectively.
	 */
	private ImageView pinDot1, pinDot2, pinDot3, pinDot4, pinDot5, pinDot6,
			pinDot7, pinDot8;

	/**
	 * Stored passcode from the "password" key of MY_PREFS, empty when none is saved; its length
	 * sets how many dots stay on screen.
	 */
	public String password;
	public int passwordLength;

	private TextView dateView;
	private TextView emptyHintView;

	/**
	 * Most digits appendDigit accepts, which matches the eight dot views.
	 */
	private int maxPasscodeLength = 8;
	public static String prefsName = "MY_PREFS";
	public SharedPreferences appPrefs;
	public SharedPreferences unlockPrefs;
	int retryCount = 0;
	/**
	 * Cleared when a required permission is missing so the whole setup block in onCreate is
	 * skipped; the dialog and boot-service steps after that block still run.
	 */
	private boolean active = true;
	/**
	 * Number of digits currently held in passcodeBuilder, kept in step by appendDigit and the
	 * static helpers below.
	 */
	private int inputCount;
	private RelativeLayout keyLayout1, keyLayout2, keyLayout3, keyLayout4,
			keyLayout5, keyLayout6, keyLayout7, keyLayout8, keyLayout9,
			keyLayout0;
	/**
	 * Digits typed so far, created in onCreate before any key listener is attached.
	 */
	public StringBuilder passcodeBuilder;
	private TextView deleteButton;
	public View rootView;
	/**
	 * Bound to this activity; registered for call-state events in onResume and unregistered in
	 * onDestroy.
	 */
	private CallStateListener phoneListener = new CallStateListener(this);

	/*
	 * Instruments for ads
	 */
	public int unlockCount = 0;
	/**
	 * Preferences file holding "count_unlock" and "isshowAdsByDevices", separate from the MY_PREFS
	 * file that holds the passcode and display settings.
	 */
	private static String prefsFileName = "t440soft.preferences";

	/**
	 * Static helper for classes outside this one; the argument i is ignored and the result is
	 * always 0. Only the counter is reset, so a caller that also wants the typed digits gone has
	 * to replace or clear passcodeBuilder as well.
	 */
	public static int resetInputCount(UnlockPassCodeActivity activity, int i) {
		activity.inputCount = 0;
		return 0;
	}

	/**
	 * Replaces unlockPrefs and returns the value just stored.
	 */
	public static SharedPreferences setUnlockPrefs(
			UnlockPassCodeActivity activity, SharedPreferences sp) {
		activity.unlockPrefs = sp;
		return activity.unlockPrefs;
	}

	/**
	 * Static accessor so the listener and task classes can read the digits typed so far.
	 */
	public static StringBuilder getPasscodeBuilder(UnlockPassCodeActivity activity) {
		return activity.passcodeBuilder;
	}
	
	/**
	 * Lets helpers swap in a new builder, for example an empty one to drop all typed digits; the
	 * new builder is returned.
	 */
	public static StringBuilder setPasscodeBuilder(UnlockPassCodeActivity activity, StringBuilder builder) {
		activity.passcodeBuilder = builder;
		return activity.passcodeBuilder;
	}

	/**
	 * Uses post-decrement, so it returns the count before the change: with 3 digits it returns 3
	 * and leaves 2. It does not check for zero, so at 0 it leaves -1.
	 */
	public static int decrementInputCount(UnlockPassCodeActivity activity) {
		return activity.inputCount--;
	}
	
	public static int getInputCount(UnlockPassCodeActivity activity) {
		return activity.inputCount;
	}
	
	public static SharedPreferences getUnlockPrefs(UnlockPassCodeActivity activity) {
		return activity.unlockPrefs;
	}

	/**
	 * Minimum stored unlock count before an ad is requested: with count_unlock at 199 no request
	 * is made, at 200 one can be.
	 */
	public int adUnlockThreshold = 200;

	/**
	 * Assigned only when the ad path in onCreate runs; otherwise it stays null.
	 */
	public AdView adView;
	private SharedPreferences adsPrefs;

	private int startValue = 1;
	/**
	 * Decoded background image; any earlier bitmap is recycled before a new one is loaded.
	 */
	private Bitmap wallpaperBitmap = null;
	private ImageView backgroundView;
	private String defaultText1 = "None";
	private String defaultText2 = "None";
	private String defaultText3 = "None";
	private String defaultText4 = "None";
	private String defaultText5 = "None";
	private String defaultText6 = "None";
	private String defaultText7 = "None";
	private String defaultText8 = "None";
	private String defaultText9 = "None";
	private String defaultText10 = "None";
	private Context appContext;
	/**
	 * Holds the LockDialog shown at the end of onCreate so onDestroy can dismiss it.
	 */
	private DialogHolder dialogHolder;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before any content is attached, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		appContext = this;
		// Writing SCREEN_OFF_TIMEOUT needs the write-settings grant and adding the overlay window
		// needs the draw-overlays grant; without either the user is sent to MainActivity and this
		// screen finishes.
		if (Build.VERSION.SDK_INT >= 23) {
			if (!Settings.System.canWrite(this) || !Settings.canDrawOverlays(this)) {
				//not have permission
				Intent myIntent = new Intent(this, MainActivity.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(myIntent);
				active = false;
				finish();
			}
			//check permissions READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
				// The runtime grants for phone state, used by the call-state listener, and
				// external storage get the same redirect; active=false keeps the setup below from
				// running.
				Intent myIntent = new Intent(this, MainActivity.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(myIntent);
				active = false;
				finish();
			}
		}
		if (active) {

			appPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
			// An empty default means no passcode is stored, giving passwordLength 0.
			this.password = this.appPrefs.getString("password", "");
			this.passwordLength = this.password.length();
			// -1 marks a timeout that could not be read; both blocks below then leave the setting
			// alone.
			int screenOffTimeout = Settings.System.getInt(this.getContentResolver(),
					Settings.System.SCREEN_OFF_TIMEOUT, -1);
			SharedPreferences.Editor editor = this.appPrefs.edit();
			if (screenOffTimeout != -1) {
				// Only a value that differs from this screen's own timeout is saved as the user's.
				// For example, a reading of 30000 is stored under system_turn_off_time, while a
				// reading of 15005, left by an earlier launch, is not, so the saved value is kept.
				if (screenOffTimeout != lockScreenTimeout) {
					editor.putInt("system_turn_off_time", screenOffTimeout);
					editor.commit();
				}
			}
			if (screenOffTimeout != -1) {
				try {
					// Any failure here is ignored and the system keeps its current timeout.
					Settings.System.putInt(this.getContentResolver(),
							Settings.System.SCREEN_OFF_TIMEOUT,
							lockScreenTimeout);
				} catch (Exception e) {
				}
			}

			// Inflated with no parent because the view is attached through WindowManager.addView
			// rather than setContentView.
			rootView = View.inflate(this, R.layout.am_main_activity, null);
			backgroundView = (ImageView) rootView
					.findViewById(R.id.background_wallpaper);
			// Two possible wallpaper sources: a bundled asset name in appPrefs under
			// "imagebackground", and a device image URI in the default preferences under
			// "deviceimagebackground".
			String background_wallpaper = appPrefs.getString("imagebackground",
					"");

			SharedPreferences deviceSP = PreferenceManager
					.getDefaultSharedPreferences(this);
			String deviceImageBackgroundPath = deviceSP.getString(
					"deviceimagebackground", "");
			// Exception and OutOfMemoryError are both caught, so a failed decode leaves the screen
			// without a wallpaper instead of ending the activity.
			try {
				if (wallpaperBitmap != null) {
					wallpaperBitmap.recycle();
					wallpaperBitmap = null;
				}
				// Case choice: an asset name with no device path loads that file from the
				// wallpaper folder; a device path with no asset name loads the URI; both set or
				// both empty fall to wallpaper/14.jpg. Each is decoded against the default
				// display's width and height.
				if (!background_wallpaper.equals("")
						&& deviceImageBackgroundPath.equalsIgnoreCase("")) {
					WindowManager wm = (WindowManager) this
							.getSystemService(Context.WINDOW_SERVICE);
					Display display = wm.getDefaultDisplay();
					int displayWidth = display.getWidth();
					int displayHeight = display.getHeight();

					wallpaperBitmap = BitmapLoader.decodeBitmap(this,
							"wallpaper/" + background_wallpaper, displayWidth, displayHeight);
				} else {
					if (!deviceImageBackgroundPath.equalsIgnoreCase("")
							&& background_wallpaper.equals("")) {
						WindowManager wm = (WindowManager) this
								.getSystemService(Context.WINDOW_SERVICE);
						Display display = wm.getDefaultDisplay();
						int displayWidth = display.getWidth();
						int displayHeight = display.getHeight();
						try {
							wallpaperBitmap = BitmapLoader.decodeBitmap(this,
									Uri.parse(deviceImageBackgroundPath), displayWidth,
									displayHeight);
						} catch (Exception e) {
							// A device image that fails to decode, for example a URI that no
							// longer resolves, falls back to the bundled default.
							wallpaperBitmap = BitmapLoader.decodeBitmap(this,
									"wallpaper/14.jpg", displayWidth, displayHeight);
						}
					} else {
						WindowManager wm = (WindowManager) this
								.getSystemService(Context.WINDOW_SERVICE);
						Display display = wm.getDefaultDisplay();
						int displayWidth = display.getWidth();
						int displayHeight = display.getHeight();

						wallpaperBitmap = BitmapLoader.decodeBitmap(this,
								"wallpaper/14.jpg", displayWidth, displayHeight);
					}
				}

				// A null bitmap leaves the image view as the layout inflated it.
				if (wallpaperBitmap != null) {
					backgroundView.setImageBitmap(wallpaperBitmap);
				}
			} catch (Exception | OutOfMemoryError e) {
			}

			this.windowManager = (WindowManager) this
					.getSystemService(Context.WINDOW_SERVICE);

			// Starting parameters: a full-screen system-alert window that watches outside touches
			// and is not touch-modal. They are applied to the activity window next, and the fields
			// changed after that call are used by addView.
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.FILL_PARENT,
					WindowManager.LayoutParams.FILL_PARENT,
					WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
					WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
							| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
					PixelFormat.TRANSLUCENT);

			this.windowManager = ((WindowManager) getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE));
			getWindow().setAttributes(layoutParams);
			layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

			// Replaces the TRANSLUCENT format given to the constructor.
			layoutParams.format = PixelFormat.OPAQUE;

			// Overlay type chosen by API level: TYPE_SYSTEM_ALERT below 21, TYPE_PHONE from 21 to
			// 25, and TYPE_APPLICATION_OVERLAY from 26, the only overlay type apps may add from
			// that level on.
			if (Build.VERSION.SDK_INT < 21) {
				layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			} else if (Build.VERSION.SDK_INT >= 21
					&& Build.VERSION.SDK_INT < 26) {
				layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
			} else {
				layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			}

			// From API 21 the flags are replaced outright by FLAG_LAYOUT_IN_SCREEN, dropping the
			// two touch flags from the constructor. Below 21 those flags stay; API 19 and 20 add
			// translucent status, and SystemBarTinter tint views are shown for any bar it reports.
			if (Build.VERSION.SDK_INT >= 21) {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
			} else {
				if (Build.VERSION.SDK_INT >= 19) {
					layoutParams.flags = layoutParams.flags
							| WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
				}
				SystemBarTinter tinter = new SystemBarTinter(this);
				tinter.statusBarTintEnabled = true;
				if (tinter.statusBarAvailable) {
					tinter.statusBarTintView.setVisibility(View.VISIBLE);
				}
				tinter.navBarTintEnabled = true;
				if (tinter.navBarAvailable) {
					tinter.navBarTintView.setVisibility(View.VISIBLE);
				}
			}

			// From here the overlay covers the screen and stays until onDestroy removes it; every
			// view lookup below goes through rootView, not the activity's own window.
			this.windowManager.addView(this.rootView, layoutParams);

			this.dateView = ((TextView) this.rootView
					.findViewById(R.id.dateView));

			Calendar cal = Calendar.getInstance();

			// Formatted once in the default locale as weekday, year, month and day, so the text
			// does not change while the screen stays up.
			SimpleDateFormat sdf = new SimpleDateFormat("EEE, yyyy MMM dd");

			String date = sdf.format(cal.getTime());

			this.dateView.setText(date);

			TextView fontFamilyTitle = (TextView) this.rootView
					.findViewById(R.id.fontFamilyTitle);
			DigitalClock clockView = (DigitalClock) this.rootView
					.findViewById(R.id.clockView);
			// A null text or a color of -1 means nothing was saved, and the layout's own text and
			// color are kept.
			String text_title = appPrefs.getString("KEY_CUSTOM_TEXT_CONTENT",
					null);
			if (text_title != null) {
				fontFamilyTitle.setText(text_title);
			}

			int text_color = appPrefs.getInt("KEY_CUSTOM_TEXT_COLOR", -1);
			if (text_color != -1) {
				fontFamilyTitle.setTextColor(text_color);
			}

			// CLOCK TEXT COLOR
			int clock_text_color = appPrefs.getInt("KEY_CLOCK_TEXT_COLOR", -1);
			if (clock_text_color != -1) {
				dateView.setTextColor(clock_text_color);
				clockView.setTextColor(clock_text_color);
			}

			// CUSTOM TEXT VISIBLE
			Boolean visibility_custom_text = appPrefs.getBoolean(
					"KEY_CUSTOM_TEXT_VISIBLE", true);
			if (!visibility_custom_text) {
				fontFamilyTitle.setVisibility(View.INVISIBLE);
			}

			// Must exist before the key listeners are attached, since they append to it.
			this.passcodeBuilder = new StringBuilder();

			// Each digit key gets its own listener class bound to this activity.
			this.keyLayout1 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit1Button);
			this.keyLayout1.setOnClickListener(new Digit1ClickListener(this));

			this.keyLayout2 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit2Button);
			this.keyLayout2.setOnClickListener(new Digit2ClickListener(this));

			this.keyLayout3 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit3Button);
			this.keyLayout3.setOnClickListener(new Digit3ClickListener(this));

			this.keyLayout4 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit4Button);
			this.keyLayout4.setOnClickListener(new Digit4ClickListener(this));

			this.keyLayout5 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit5Button);
			this.keyLayout5.setOnClickListener(new Digit5ClickListener(this));

			this.keyLayout6 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit6Button);
			this.keyLayout6.setOnClickListener(new Digit6ClickListener(this));

			this.keyLayout7 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit7Button);
			this.keyLayout7.setOnClickListener(new Digit7ClickListener(this));

			this.keyLayout8 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit8Button);
			this.keyLayout8.setOnClickListener(new Digit8ClickListener(this));

			this.keyLayout9 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit9Button);
			this.keyLayout9.setOnClickListener(new Digit9ClickListener(this));

			this.keyLayout0 = (RelativeLayout) this.rootView
					.findViewById(R.id.digit0Button);
			this.keyLayout0.setOnClickListener(new Digit0ClickListener(this));

			this.deleteButton = ((TextView) this.rootView
					.findViewById(R.id.deleteButton));
			// Delete has separate click and long-click handlers.
			this.deleteButton.setOnClickListener(new DeleteClickListener(this));
			this.deleteButton.setOnLongClickListener(new DeleteLongClickListener(this));

			this.pinDot1 = ((ImageView) this.rootView.findViewById(R.id.pin1));
			this.pinDot2 = ((ImageView) this.rootView.findViewById(R.id.pin2));
			this.pinDot3 = ((ImageView) this.rootView.findViewById(R.id.pin3));
			this.pinDot4 = ((ImageView) this.rootView.findViewById(R.id.pin4));
			this.pinDot5 = ((ImageView) this.rootView.findViewById(R.id.pin5));
			this.pinDot6 = ((ImageView) this.rootView.findViewById(R.id.pin6));
			this.pinDot7 = ((ImageView) this.rootView.findViewById(R.id.pin7));
			this.pinDot8 = ((ImageView) this.rootView.findViewById(R.id.pin8));
			// This looks up the same id as deleteButton, so setButtonState shows the delete key
			// while 1 to 8 digits are typed and hides it for any other count.
			this.emptyHintView = ((TextView) this.rootView
					.findViewById(R.id.deleteButton));

			// Dots kept by passcode length: 0 to 4 keeps four, 5 keeps five, 6 keeps six, 7 keeps
			// seven, 8 or more keeps all eight. For example, length 6 reaches the "<7" branch and
			// removes dots 7 and 8.
			RelativeLayout pinDotsLayout = (RelativeLayout) this.rootView
					.findViewById(R.id.dotsLayout);
			if (passwordLength < 5) {
				Log.d("pwd_length", "<5");
				pinDotsLayout.removeView(this.pinDot5);
				pinDotsLayout.removeView(this.pinDot6);
				pinDotsLayout.removeView(this.pinDot7);
				pinDotsLayout.removeView(this.pinDot8);
			} else if (passwordLength < 6) {
				Log.d("pwd_length", "<6");
				pinDotsLayout.removeView(this.pinDot6);
				pinDotsLayout.removeView(this.pinDot7);
				pinDotsLayout.removeView(this.pinDot8);
			} else if (passwordLength < 7) {
				Log.d("pwd_length", "<7");
				pinDotsLayout.removeView(this.pinDot7);
				pinDotsLayout.removeView(this.pinDot8);
			} else if (passwordLength < 8) {
				Log.d("pwd_length", "<8");
				pinDotsLayout.removeView(this.pinDot8);
			}

			/*
			 * Start instruments for ads in here
			 */

			unlockPrefs = getSharedPreferences(prefsFileName,
					Context.MODE_PRIVATE);
			// Defaults to 0, so with no stored count no ad is requested until the count reaches
			// adUnlockThreshold.
			unlockCount = unlockPrefs.getInt("count_unlock", 0);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;

			/*
			 * Don't show ads if the device screen is too small
			 */
			if (width >= 480 && height >= 800) {
				// An ad is requested only when the screen is at least 480 by 800 pixels,
				// unlockCount is at or above the threshold, and isshowAdsByDevices is 1.
				if (unlockCount >= adUnlockThreshold) {
					// Same file as unlockPrefs, opened again under another field.
					adsPrefs = getSharedPreferences(prefsFileName,
							Context.MODE_PRIVATE);
					int result = adsPrefs.getInt("isshowAdsByDevices", 0);

					Log.d("mkdev0001", "result: " + result);

					boolean isShowAds = result == 1;

					if (isShowAds) {
						// Starts hidden; UnlockBannerController, set as the ad listener, receives
						// the load events. The request carries two test device ids.
						adView = (AdView) rootView.findViewById(R.id.adView);
						adView.setVisibility(View.GONE);
						adView.setAdListener(new UnlockBannerController(this));
						AdRequest adRequest = new AdRequestBuilder()
								.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
								.addTestDevice("56CE1D2EC476BDD050532C5D84A5D642")
								.build();
						adView.loadAd(adRequest);
					}
				}
			}

		}
		// Runs whether or not setup ran. Creating and showing the LockDialog sits in a try, so a
		// failure leaves the holder without a dialog and onDestroy has nothing to dismiss.
		dialogHolder = new DialogHolder();
		try{
			if ( dialogHolder.activeDialog==null ){
                dialogHolder.activeDialog = new LockDialog(this);
				dialogHolder.activeDialog.show();
			}

		} catch (Exception e){

		}
		// On API 26 and later, a launch intent with ACTION_BOOT set to true also starts
		// MainService.
		if (Build.VERSION.SDK_INT >= 26) {
			Intent intent = getIntent();
			boolean needUnlock = intent.getBooleanExtra("ACTION_BOOT", false);
			if(needUnlock){
				Log.d("mkdev0002","onCreate:  unlock boot complete");
				startService(new Intent(this, MainService.class));
			}
		}
	}

	/**
	 * Posts checkRunnable on a new Handler for the current thread, so the check runs 80 ms later,
	 * after the current key event has finished; each call posts another run.
	 */
	public final void checkPasscodeDelayed() {
		new Handler().postDelayed(this.checkRunnable, 80L);
	}

	/**
	 * Counts the digit first and takes it back if it would exceed the limit: at 8 digits, a call
	 * raises inputCount to 9, fails the test and drops back to 8, and the digit is not kept.
	 * Otherwise the dots are repainted for the new count before the digit is appended.
	 */
	public final void appendDigit(String digit) {
		this.inputCount++;
		if (this.inputCount <= this.maxPasscodeLength) {
			setButtonState(this.inputCount);
			this.passcodeBuilder.append(digit);
		} else {
			this.inputCount--;
		}
	}

	/**
	 * length is the number of digits entered. Dots 1 to length are drawn white and the rest grey.
	 * Any value outside 1 to 8, including 0, resets every present dot to grey and hides
	 * emptyHintView.
	 */
	public final void setButtonState(int length) {
		Log.d("setButtonState", "length: " + length);

		if (length == 1) {
			this.pinDot1.setImageResource(R.drawable.white_dot);
			this.pinDot2.setImageResource(R.drawable.grey_dot);
			this.pinDot3.setImageResource(R.drawable.grey_dot);
			this.pinDot4.setImageResource(R.drawable.grey_dot);

			if (passwordLength > 4) {
				this.pinDot5.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 5) {
				this.pinDot6.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 6) {
				this.pinDot7.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 7) {
				this.pinDot8.setImageResource(R.drawable.grey_dot);
			}

			this.emptyHintView.setVisibility(View.VISIBLE);
		} else if (length == 2) {
			this.pinDot1.setImageResource(R.drawable.white_dot);
			this.pinDot2.setImageResource(R.drawable.white_dot);
			this.pinDot3.setImageResource(R.drawable.grey_dot);
			this.pinDot4.setImageResource(R.drawable.grey_dot);
			if (passwordLength > 4) {
				this.pinDot5.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 5) {
				this.pinDot6.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 6) {
				this.pinDot7.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 7) {
				this.pinDot8.setImageResource(R.drawable.grey_dot);
			}
			this.emptyHintView.setVisibility(View.VISIBLE);
		} else if (length == 3) {
			this.pinDot1.setImageResource(R.drawable.white_dot);
			this.pinDot2.setImageResource(R.drawable.white_dot);
			this.pinDot3.setImageResource(R.drawable.white_dot);
			this.pinDot4.setImageResource(R.drawable.grey_dot);
			if (passwordLength > 4) {
				this.pinDot5.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 5) {
				this.pinDot6.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 6) {
				this.pinDot7.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 7) {
				this.pinDot8.setImageResource(R.drawable.grey_dot);
			}
			this.emptyHintView.setVisibility(View.VISIBLE);
		} else if (length == 4) {
			this.pinDot1.setImageResource(R.drawable.white_dot);
			this.pinDot2.setImageResource(R.drawable.white_dot);
			this.pinDot3.setImageResource(R.drawable.white_dot);
			this.pinDot4.setImageResource(R.drawable.white_dot);
			if (passwordLength > 4) {
				this.pinDot5.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 5) {
				this.pinDot6.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 6) {
				this.pinDot7.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 7) {
				this.pinDot8.setImageResource(R.drawable.grey_dot);
			}
			this.emptyHintView.setVisibility(View.VISIBLE);
		} else if (length == 5) {
			this.pinDot1.setImageResource(R.drawable.white_dot);
			this.pinDot2.setImageResource(R.drawable.white_dot);
			this.pinDot3.setImageResource(R.drawable.white_dot);
			this.pinDot4.setImageResource(R.drawable.white_dot);
			if (passwordLength > 4) {
				this.pinDot5.setImageResource(R.drawable.white_dot);
			}
			if (passwordLength > 5) {
				this.pinDot6.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 6) {
				this.pinDot7.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 7) {
				this.pinDot8.setImageResource(R.drawable.grey_dot);
			}
			this.emptyHintView.setVisibility(View.VISIBLE);
		} else if (length == 6) {
			this.pinDot1.setImageResource(R.drawable.white_dot);
			this.pinDot2.setImageResource(R.drawable.white_dot);
			this.pinDot3.setImageResource(R.drawable.white_dot);
			this.pinDot4.setImageResource(R.drawable.white_dot);
			if (passwordLength > 4) {
				this.pinDot5.setImageResource(R.drawable.white_dot);
			}
			if (passwordLength > 5) {
				this.pinDot6.setImageResource(R.drawable.white_dot);
			}
			if (passwordLength > 6) {
				this.pinDot7.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 7) {
				this.pinDot8.setImageResource(R.drawable.grey_dot);
			}
			this.emptyHintView.setVisibility(View.VISIBLE);
		} else if (length == 7) {
			this.pinDot1.setImageResource(R.drawable.white_dot);
			this.pinDot2.setImageResource(R.drawable.white_dot);
			this.pinDot3.setImageResource(R.drawable.white_dot);
			this.pinDot4.setImageResource(R.drawable.white_dot);
			if (passwordLength > 4) {
				this.pinDot5.setImageResource(R.drawable.white_dot);
			}
			if (passwordLength > 5) {
				this.pinDot6.setImageResource(R.drawable.white_dot);
			}
			if (passwordLength > 6) {
				this.pinDot7.setImageResource(R.drawable.white_dot);
			}
			if (passwordLength > 7) {
				this.pinDot8.setImageResource(R.drawable.grey_dot);
			}
			this.emptyHintView.setVisibility(View.VISIBLE);
		} else if (length == 8) {
			this.pinDot1.setImageResource(R.drawable.white_dot);
			this.pinDot2.setImageResource(R.drawable.white_dot);
			this.pinDot3.setImageResource(R.drawable.white_dot);
			this.pinDot4.setImageResource(R.drawable.white_dot);
			if (passwordLength > 4) {
				this.pinDot5.setImageResource(R.drawable.white_dot);
			}
			if (passwordLength > 5) {
				this.pinDot6.setImageResource(R.drawable.white_dot);
			}
			if (passwordLength > 6) {
				this.pinDot7.setImageResource(R.drawable.white_dot);
			}
			if (passwordLength > 7) {
				this.pinDot8.setImageResource(R.drawable.white_dot);
			}
			this.emptyHintView.setVisibility(View.VISIBLE);
		} else {
			this.pinDot1.setImageResource(R.drawable.grey_dot);
			this.pinDot2.setImageResource(R.drawable.grey_dot);
			this.pinDot3.setImageResource(R.drawable.grey_dot);
			this.pinDot4.setImageResource(R.drawable.grey_dot);
			if (passwordLength > 4) {
				this.pinDot5.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 5) {
				this.pinDot6.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 6) {
				this.pinDot7.setImageResource(R.drawable.grey_dot);
			}
			if (passwordLength > 7) {
				this.pinDot8.setImageResource(R.drawable.grey_dot);
			}
			this.emptyHintView.setVisibility(View.GONE);
		}

	}

	/**
	 * Public so other classes can post them; each task is bound to this activity.
	 */
	public Runnable exitRunnable = new ExitAppTask(this);

	public Runnable clearRunnable = new ClearPasscodeTask(this);

	private Runnable checkRunnable = new PasscodeCheckTask(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	// Swallow home, back and menu keys while the lock screen is shown
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("HOME", "okxxxxx");
		// Returning false for every other key, without calling super, also skips the Activity's
		// default key handling.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			Log.d("HOME", "okxxxxx");
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Call-state listening stops first. The overlay removal and the dialog dismissal share one
	 * try, so an exception from removeView skips the dismissal.
	 */
	@Override
    public void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,
				PhoneStateListener.LISTEN_NONE);
		try {
			// Both are null when the permission check stopped setup, and then no removal is
			// attempted.
			if (this.rootView != null && this.windowManager != null) {
				this.windowManager.removeView(rootView);
			}
			if (dialogHolder.activeDialog!=null){
				dialogHolder.activeDialog.dismiss();
				dialogHolder.activeDialog=null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The same call-state listener is registered on every resume; onDestroy stops it.
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);

		telephonyManager.listen(phoneListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onWindowFocusChanged(boolean focus) {

		super.onWindowFocusChanged(focus);
		// Looks up StatusBarManager.collapse by name and calls it on the "statusbar" service to
		// close a pulled-down status bar; any failure in the lookup or the call is ignored.
		if (!focus) {
			// Collapse the status bar when it takes focus away
			try {
				Object statusBarService = this
						.getSystemService("statusbar");
				Method collapse = Class.forName(
						"android.app.StatusBarManager").getMethod(
						"collapse");

				collapse.setAccessible(true);
				collapse.invoke(statusBarService);
			} catch (Exception ex) {
			}
		}
		// Hides the status and navigation bars with sticky immersive mode each time focus returns,
		// on both the decor view and the background image view.
		if (focus) {
			getWindow().getDecorView()
					.setSystemUiVisibility(                
									 View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_FULLSCREEN
									| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY                 );
			backgroundView.setSystemUiVisibility(                
									 View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_FULLSCREEN
									| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY  );  

		}
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
	}

}
