/*
 * Runs the settings screen. It loads a banner ad, shows the lock service state as a green or red
 * icon, and wires its four rows and the ad listener to classes that reach private state through
 * the static accessors. onCreate starts or stops MainService from the stored password and
 * service_enabled flag, commits fixed values for typelock and incomming_state, and registers
 * prefsChangeListener on "t440soft.preferences". Each resume may recolor the icon. As in
 * MainActivity, the screen finishes while the stored banner time is under 30 minutes old, and Back
 * and onResume share finishOnResume.
 */
package com.ixnenia.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Calendar;

import unnamed.AdGate;
import unnamed.AdHelper;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.PassCodeClickListener;
import unnamed.PolicyLayoutClickListener;
import unnamed.PreferenceActionTask;
import unnamed.ServiceEnabledListener;
import unnamed.ServiceToggleClickListener;
import unnamed.WallpaperClickListener;

@SuppressLint("NewApi")
public class MainPreferenceActivity extends Activity{

    private LinearLayout patternLayout;
    private LinearLayout pinLayout;
    private LinearLayout helpLayout;
    private LinearLayout policyLayout;

    private SharedPreferences servicePrefs;
    /**
     * Opens the same file as servicePrefs and is used only for the banner time.
     */
    private SharedPreferences bannerPrefs;
    private SharedPreferences defaultPrefs;
    /**
     * Set in onCreate and through setServiceEnabled; onResume requires it to be true as well as
     * the freshly read flag.
     */
    private Boolean serviceEnabled;
    private ImageView lockIcon;

    /**
     * Read from MY_PREFS only in onCreate, so onResume tests the value loaded then.
     */
    public String password;
    public Context appContext;

    private AdHelper adHelper;

    /**
     * Same file names as in MainActivity, so both screens read and write the same two preference
     * files.
     */
    public static String settingsPrefsName = "t440soft.preferences";
    public static String prefsName = "MY_PREFS";
    int selectedIndex=0;


    /**
     * Set by onBackPressed when AdGate asks to show; the next onResume then finishes the activity.
     */
    private boolean finishOnResume = false;

    public int typeOne =1;
    public int typeTwo =2;
    public int typeThree =3;
    public int typeFour =4;
    public int typeFive =5;
    private int typeSix =6;

    int defaultType = 0;

    /**
     * Created with the activity and kept in a field. SharedPreferences holds registered listeners
     * only weakly, so this field keeps it reachable while it is registered.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsChangeListener = new ServiceEnabledListener(this);

    /**
     * These static members give outside classes access to private fields and methods. Each setter
     * returns the value it stored.
     */
    public static SharedPreferences setDefaultPrefs(MainPreferenceActivity activity, SharedPreferences prefs) {
        activity.defaultPrefs = prefs;
        return prefs;
    }

    public static ImageView setLockIcon(MainPreferenceActivity activity, ImageView icon) {
        activity.lockIcon = icon;
        return icon;
    }

    public static Boolean getServiceEnabled(MainPreferenceActivity activity) {
        return activity.serviceEnabled;
    }

    public static Boolean setServiceEnabled(MainPreferenceActivity activity, Boolean enabled) {
        activity.serviceEnabled = enabled;
        return enabled;
    }

    public static SharedPreferences setServicePrefs(MainPreferenceActivity activity, SharedPreferences prefs) {
        activity.servicePrefs = prefs;
        return prefs;
    }

    public static void startLockService(MainPreferenceActivity activity) {
        activity.enableService();
    }

    public static SharedPreferences getServicePrefs(MainPreferenceActivity activity) {
        return activity.servicePrefs;
    }

    public static ImageView getLockIcon(MainPreferenceActivity activity) {
        return activity.lockIcon;
    }

    public static void stopLockService(MainPreferenceActivity activity) {
        activity.disableService();
    }

    public static SharedPreferences getDefaultPrefs(MainPreferenceActivity activity) {
        return activity.defaultPrefs;
    }

    public static void requestAd(MainPreferenceActivity activity) {
        activity.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        appContext = MainPreferenceActivity.this;
        adHelper = new AdHelper(this);
        adHelper.setAdUnitId(getString(R.string.ad_unit_id));

        // The request is sent before adHelper.setAdListener runs at the end of onCreate.
        loadAd();

        patternLayout = (LinearLayout) findViewById(R.id.patternLayout);
        pinLayout = (LinearLayout) findViewById(R.id.pinLayout);
        helpLayout = (LinearLayout) findViewById(R.id.helpLayout);
        policyLayout = (LinearLayout) findViewById(R.id.policyLayout);
        lockIcon = (ImageView) findViewById(R.id.lockStateIcon);

        servicePrefs = getSharedPreferences(settingsPrefsName, MODE_PRIVATE);
        defaultPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);

        // Same rule as MainActivity: a non-empty password plus a true flag restarts the service
        // and shows green. An empty password stops it and shows red.
        serviceEnabled = servicePrefs.getBoolean("service_enabled",false);
        password = defaultPrefs.getString("password", "");
        if(password.length()>0){
            if (serviceEnabled){
                lockIcon.setImageResource(R.drawable.circle_green2);
                enableService();
            }else{
                lockIcon.setImageResource(R.drawable.circle_red2);
            }
        }
        else{
            disableService();
            lockIcon.setImageResource(R.drawable.circle_red2);
        }

        SharedPreferences.Editor  editorPrefs = servicePrefs.edit(); // edit have to be called before putXXX
        // Runs on every create, so typelock is reset to "2" and incomming_state to false each time
        // this screen is built.
        editorPrefs.putString("typelock", "2");
        editorPrefs.putBoolean("incomming_state", false);
        editorPrefs.commit();

        patternLayout.setOnClickListener(new ServiceToggleClickListener(this));
        pinLayout.setOnClickListener(new PassCodeClickListener(this));
        helpLayout.setOnClickListener(new WallpaperClickListener(this));
        policyLayout.setOnClickListener(new PolicyLayoutClickListener(this));
        adHelper.setAdListener(new PreferenceActionTask(this));
        servicePrefs.registerOnSharedPreferenceChangeListener(prefsChangeListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.d("requestCode", "requestCode: " + requestCode);
        if (requestCode != 1) {
            return;
        }

    }

    private void loadAd() {
        // Carries one test device id; requestAd lets outside classes reload through this.
        AdRequest adRequest = new AdRequestBuilder()
                .addTestDevice("6489BB14E6EA3E3D0D99C13C9DCD574E")
                .build();

        adHelper.load(adRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        {
            // Code 1 carries a picked image. It is stored as in MainActivity: the URI string under
            // deviceimagebackground, and imagebackground in MY_PREFS committed as empty.
            if (requestCode == 1 && data!=null && data.getData()!=null)
            {
                if(resultCode == RESULT_OK)
                {
                    // put the URI to SharedPreferences
                    SharedPreferences.Editor defaultSharedPreferences = PreferenceManager
                            .getDefaultSharedPreferences(MainPreferenceActivity.this).edit();

                    defaultSharedPreferences.putString("deviceimagebackground", data.getDataString());
                    defaultSharedPreferences.commit();

                    defaultPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
                    SharedPreferences.Editor defaultprefsEditor = defaultPrefs.edit();
                    defaultprefsEditor.putString("imagebackground", "");
                    defaultprefsEditor.commit();

                    Toast.makeText(MainPreferenceActivity.this, getString(R.string.ImageOk),Toast.LENGTH_SHORT).show();

                }
            }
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

        stopService(new Intent(MainPreferenceActivity.this, MainService.class));
    }

    /**
     * Commits service_enabled true before starting MainService.
     */
    private void enableService() {
        servicePrefs = getSharedPreferences(settingsPrefsName, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = servicePrefs.edit();
        prefsEditor.putBoolean("service_enabled",true);
        prefsEditor.commit();

        startService(new Intent(MainPreferenceActivity.this, MainService.class));
    }

    @Override
    public void onBackPressed() {
        // When AdGate says not to show, the activity closes now; otherwise closing waits for the
        // next onResume.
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
        super.onResume();
        // finish does not return, so the icon and banner checks below still run.
        if(finishOnResume){
            finish();
        }
        defaultPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        // enableService and disableService write this flag to settingsPrefsName. The icon changes
        // only when it is true.
        Boolean serviceEnabled = getSharedPreferences(settingsPrefsName, MODE_PRIVATE).getBoolean("service_enabled",false);
        if(serviceEnabled){
            // The local flag is read fresh, while password and the field flag keep their earlier
            // values. For example, a true flag with an empty password shows red. A false flag
            // leaves the icon as onCreate or a listener last set it.
            if(password.length()>0 && this.serviceEnabled){
                lockIcon.setImageResource(R.drawable.circle_green2);
            }
            else{
                lockIcon.setImageResource(R.drawable.circle_red2);
            }
        }

        bannerPrefs = getSharedPreferences(settingsPrefsName, MODE_PRIVATE);

        int openBanner = bannerPrefs.getInt("recent_open_banner", 0);

        Calendar calendar = Calendar.getInstance();
        // Counts seconds from the last 12 o'clock, since Calendar.HOUR runs 0 to 11, so ts lies
        // between 0 and 43199.
        int ts=3600*(calendar.get(Calendar.HOUR)) + 60*(calendar.get(Calendar.MINUTE)) + calendar.get(Calendar.SECOND);
        // Finishes when less than 1800 s have passed since the stored time, counted round the
        // 12-hour dial.
        if(openBanner > 0 && (ts - openBanner + 43200) % 43200 < 1800) {
            // 30min not show earlier
            SharedPreferences.Editor editor = bannerPrefs.edit();
            // Storing ts - 1798 means a resume 2 seconds later sees a gap of 1800 and stays open.
            // For example, ts 5000 stores 3202, ts 5001 finishes and ts 5002 does not. When ts is
            // 1798 or less the stored value is 0 or below and fails the openBanner > 0 test.
            editor.putInt("recent_open_banner", ts - 1800 + 2);
            editor.commit();

            finish();
            return;
        }
    }

}
