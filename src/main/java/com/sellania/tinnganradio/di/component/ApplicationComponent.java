/*
 * Singleton-scoped contract that injects an MvpApp and exposes the DataManager.
 */
package com.sellania.tinnganradio.di.component;

import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.data.DataManager;

import javax.inject.Singleton;

@Singleton
public interface ApplicationComponent {

    void inject(MvpApp app);

    DataManager getDataManager();
}
