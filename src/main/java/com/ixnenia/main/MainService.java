package com.ixnenia.main;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.ixnenia.receiver.ReceiverUnLockScreen;

/**
 * Runs while the lock is on. Screen on and off can only be received by a receiver registered at
 * run time, so the service holds one for as long as it runs.
 */
public class MainService extends Service {
    private ReceiverUnLockScreen screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ReceiverUnLockScreen();
        // Registered here and released in onDestroy, so the two calls must stay paired; otherwise
        // the receiver leaks when the service stops.
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which registers
        // the screen receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
