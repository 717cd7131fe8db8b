/*
 * Runs the app's main screen. It loads a banner ad, sets the lock service state from two
 * preference files and requests storage and phone-state permissions through TedPermission.
 * Click-listener classes reach its private state through the static accessors. MY_PREFS holds the
 * password and image setting, while "t440soft.preferences" holds service_enabled, the ad group and
 * the banner time. Each resume re-reads both files to mark the lock icon, opens the overlay and
 * write-settings screens at most once per instance on API 23 and later, and finishes the activity
 * while the banner time is under 30 minutes old.
 */
package com.ixnenia.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Random;

import unnamed.AdGate;
import unnamed.AdHelper;
import unnamed.AdLoadListener;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AlertWindowOpListener;
import unnamed.ButtonImageClickListener;
import unnamed.HelpIconClickListener;
import unnamed.LockIconClickListener;
import unnamed.PatternIconClickListener;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.TedPermission;
import unnamed.PinIconClickListener;

public class MainActivity extends Activity  {
    /**
     * Its selected state shows whether service_enabled is true and a password is stored.
     */
    public ImageView lockIcon;
    private ImageView patternIcon;
    private ImageView pinIcon;
    private ImageView helpIcon;
    private ImageView policyIcon;
    private AppOpsManager appOps;
    private AppOpsManager.OnOpChangedListener appOpsListener;
    /**
     * Set when the overlay settings screen is opened. It also lets a result with code 101
     * unregister the op listener.
     */
    private boolean alertPermissionRequested;
    /**
     * Keeps the write-settings screen to one opening per activity instance.
     */
    private boolean writeSettingsRequested;

    private SharedPreferences defaultPrefs;
    /**
     * Written by enableService and disableService, and holding the ad group and banner time.
     */
    private static String settingsPrefsName = "t440soft.preferences";
    /**
     * Holds password and imagebackground.
     */
    public static String prefsName = "MY_PREFS";
    public static int currentMode;
    private SharedPreferences servicePrefs;

    public String password;
    public Context appContext;

    /**
     * Set by onBackPressed when AdGate asks to show; the next onResume then finishes the activity.
     */
    private boolean finishOnResume = false;

    // request code of a picture picked from the device
    private final static int REQUEST_PICK_PICTURE = 1;
    private int retryCount = 2;
    public int modeThree =3;
    public int modeFour =4;
    public int defaultMode =0;

    public AdHelper adHelper;

    public Boolean serviceEnabled;

    /**
     * These static members give outside classes access to private fields and methods. Each setter
     * returns the value it stored.
     */
    public static SharedPreferences setDefaultPrefs(MainActivity activity, SharedPreferences prefs) {
        activity.defaultPrefs = prefs;
        return prefs;
    }

    public static void requestAd(MainActivity activity) {
        activity.loadAd();
    }

    public static boolean setAlertPermissionRequested(MainActivity activity, boolean requested) {
        activity.alertPermissionRequested = requested;
        return requested;
    }

    public static void startLockService(MainActivity activity) {
        activity.enableService();
    }

    public static SharedPreferences getServicePrefs(MainActivity activity) {
        return activity.servicePrefs;
    }

    public static void stopLockService(MainActivity activity) {
        activity.disableService();
    }

    public static SharedPreferences getDefaultPrefs(MainActivity activity) {
        return activity.defaultPrefs;
    }

    public static boolean isAlertPermissionRequested(MainActivity activity) {
        return activity.alertPermissionRequested;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flags are set before any content exists, as
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        adHelper = new AdHelper(this);
        adHelper.setAdUnitId(getString(R.string.ad_unit_id));
        loadAd();

        adHelper.setAdListener(new AdLoadListener(this));

        setContentView(R.layout.activity_main);
        appContext = MainActivity.this;

        servicePrefs = getSharedPreferences(settingsPrefsName, MODE_PRIVATE);
        defaultPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        // A stored 0 means no group yet, so a new value is drawn only then. nextInt(2) yields 0 or
        // 1, so the saved group is 1 or 2 and stays fixed on later starts.
        int showAdsByDevice = servicePrefs.getInt("isshowAdsByDevices", 0);
        if(showAdsByDevice == 0) {
            Random rand = new Random();
            // getting a random value
            showAdsByDevice = rand.nextInt(2) + 1;

            SharedPreferences.Editor editor = servicePrefs.edit();
            editor.putInt("isshowAdsByDevices", showAdsByDevice);
            editor.commit();
        }

        lockIcon = (ImageView) findViewById(R.id.lockIcon);
        patternIcon = (ImageView) findViewById(R.id.patternIcon);
        pinIcon = (ImageView) findViewById(R.id.pinIcon);
        helpIcon = (ImageView) findViewById(R.id.helpIcon);
        policyIcon = (ImageView) findViewById(R.id.policyIcon);


        // With a non-empty password the stored flag decides, and enableService re-commits true and
        // starts MainService. With an empty password the service is stopped and the flag set
        // false, whatever it held.
        serviceEnabled = servicePrefs.getBoolean("service_enabled",false);
        password = defaultPrefs.getString("password", "");
        if(password.length() >0){
            if (serviceEnabled){
                lockIcon.setSelected(true);
                enableService();
            }else{
                lockIcon.setSelected(false);
            }
        }
        else{
            disableService();
            lockIcon.setSelected(false);
        }

        // The request is filled field by field and then started; PermissionCallback receives the
        // outcome.
        PermissionCallback callback = new PermissionCallback(this);
        PermissionRequest request = TedPermission.create(this);
        request.listener = callback;
        request.title = request.getText(R.string.permissionTitle);
        request.denyMessage = request.getText(R.string.permissionMessage);
        request.rationale = getString(R.string.permissionReason);
        request.permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
        };
        request.start();

        lockIcon.setOnClickListener(new LockIconClickListener(this));
        patternIcon.setOnClickListener(new PatternIconClickListener(this));
        helpIcon.setOnClickListener(new HelpIconClickListener(this));
        pinIcon.setOnClickListener(new PinIconClickListener(this));
        policyIcon.setOnClickListener(new ButtonImageClickListener(this));

    }

    /**
     * Builds a request with no extra options; requestAd lets outside classes reload through this.
     */
    private void loadAd() {
        AdRequestBuilder builder = new AdRequestBuilder();
        AdRequest adRequest = builder.build();

        adHelper.load(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mainmenu, menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_decline_policy acts: it opens the policy page in a viewer, and a missing
        // viewer is ignored. Every item reports as handled.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_decline_policy) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy")));
            } catch (ActivityNotFoundException e) {
                // No app can open the link
            }
        }

        return true;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 carries a picked picture. Its URI string goes to the default SharedPreferences
        // under deviceimagebackground, and imagebackground in MY_PREFS is committed as empty.
        if (requestCode == REQUEST_PICK_PICTURE && data != null && data.getData()!=null)
        {
            if(resultCode == RESULT_OK)
            {
                // put the URI to SharedPreferences
                SharedPreferences.Editor defaultSharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(MainActivity.this).edit();

                defaultSharedPreferences.putString("deviceimagebackground", data.getDataString());
                defaultSharedPreferences.commit();

                defaultPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
                SharedPreferences.Editor defaultprefsEditor = defaultPrefs.edit();
                defaultprefsEditor.putString("imagebackground", "");
                defaultprefsEditor.commit();

                Toast.makeText(MainActivity.this, getString(R.string.ImageOk),Toast.LENGTH_SHORT).show();

            }
        }
        // Both settings screens use code 101, so returning from either stops the op watch once the
        // overlay screen was requested. Clearing the field lets onResume register a fresh listener
        // if access is still missing.
        if (alertPermissionRequested && requestCode == 101) {
            appOps.stopWatchingMode(appOpsListener);
            appOpsListener = null;
        }
    }

    /**
     * Reopens the settings file, commits service_enabled false, then stops MainService.
     */
    private void disableService() {
        servicePrefs = getSharedPreferences(settingsPrefsName, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = servicePrefs.edit();
        prefsEditor.putBoolean("service_enabled",false);
        prefsEditor.commit();

        stopService(new Intent(MainActivity.this, MainService.class));
    }

    /**
     * Commits service_enabled true before starting MainService, so the flag is set by the time the
     * service starts.
     */
    private void enableService() {
        servicePrefs = getSharedPreferences(settingsPrefsName, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = servicePrefs.edit();
        prefsEditor.putBoolean("service_enabled",true);
        prefsEditor.commit();

        startService(new Intent(MainActivity.this, MainService.class));
    }

    @Override
    public void onBackPressed() {
        // When AdGate says not to show, the activity closes now; otherwise closing waits for the
        // next onResume through finishOnResume.
        boolean toShow = AdGate.shouldShow(appContext);

        Log.d("onBackPressed", "show: " +toShow);
        if (!toShow){
            Log.d("onBackPressed", "finish");
            finish();
        }
        else{
            finishOnResume = true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d("onResume", "onResumeads");
        super.onResume();
        // finish does not return, so the rest of onResume still runs for a finishing activity.
        if(finishOnResume){
            finish();
        }
        // Both files are re-read on every resume. The icon is selected only when the flag is true
        // and the password is non-empty; service_enabled true with an empty password leaves it
        // unselected.
        defaultPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        servicePrefs = getSharedPreferences(settingsPrefsName, MODE_PRIVATE);

        serviceEnabled = servicePrefs.getBoolean("service_enabled",false);
        password = defaultPrefs.getString("password", "");

        Log.d("onResume", "service_enabled: " + serviceEnabled);
        Log.d("onResume", "password set: " + (password.length() > 0));
        if(serviceEnabled && password.length()>0){
            lockIcon.setSelected(true);
        }else{
            lockIcon.setSelected(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fetched on each resume at API 23 and later; onActivityResult uses it to stop
            // watching.
            appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);

            // While the overlay permission is missing, a new listener replaces the last one on
            // every resume. The settings screen opens only if it was not requested yet.
            if (!Settings.canDrawOverlays(MainActivity.this)) {
                if (appOpsListener != null) {
                    appOps.stopWatchingMode(appOpsListener);
                }
                appOpsListener = new AlertWindowOpListener(this);
                appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, appOpsListener);
                if (!alertPermissionRequested) {
                    alertPermissionRequested = true;
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), 101);
                }
            }

        }
        if (Build.VERSION.SDK_INT >= 23) {
            // Asks for write-settings access once while it is not granted, using the same code
            // 101.
            if (!Settings.System.canWrite(this) && !writeSettingsRequested) {
                writeSettingsRequested = true;
                Intent permission = new Intent ( Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse( "package:" + getPackageName() ) );
                permission.addFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult (permission, 101 );
            }
        }

        // The stored value counts seconds from the last 12 o'clock, since Calendar.HOUR runs 0 to
        // 11, so ts lies between 0 and 43199. A stored 0 means no time was recorded.
        int openBanner = servicePrefs.getInt("recent_open_banner", 0);

        Calendar calendar = Calendar.getInstance();
        int ts=3600*(calendar.get(Calendar.HOUR)) + 60*(calendar.get(Calendar.MINUTE)) + calendar.get(Calendar.SECOND);
        // Finishes when a stored time exists and less than 1800 s (30 min) have passed. The
        // difference is taken round the 12-hour dial, so a time stored before 12:00 counts on.
        if(openBanner > 0 && (ts - openBanner + 43200) % 43200 < 1800) {
            // 30min not show earlier
            SharedPreferences.Editor editor = servicePrefs.edit();
            // Storing ts - 1798 makes the next check see 1798 plus the elapsed seconds. With ts
            // 5000 the value 3202 is stored: a resume at ts 5001 gives 1799 and finishes again,
            // one at 5002 gives 1800 and does not. When ts is 1798 or less the stored value is 0
            // or below and fails the openBanner > 0 test.
            editor.putInt("recent_open_banner", ts - 1800 + 2);
            editor.commit();

            finish();
            return;
        }
    }

}
