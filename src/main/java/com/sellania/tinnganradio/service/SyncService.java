/*
 * A started Android service that has its DataManager injected through a Dagger component built
 * from the application's component, and that logs its start and stop. onStartCommand does nothing
 * else and returns START_STICKY, so the system restarts the service after killing it. Binding is
 * not supported.
 */
package com.sellania.tinnganradio.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.di.component.DaggerServiceComponent;

import javax.inject.Inject;

/**
 * App Sync Service
 */
public class SyncService extends Service {

    @Inject
    DataManager mDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens in onCreate, before any command is delivered. The cast requires the
        // application object to be an MvpApp.
        DaggerServiceComponent.builder()
                .applicationComponent(((MvpApp) getApplication()).getComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.d("SyncService", "SyncService started");

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        AppLogger.d("SyncService", "SyncService stopped");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
