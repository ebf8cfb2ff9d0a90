/*
 * Operations the splash view asks of its presenter: cached time, settings and font size lookups,
 * settings fetch and device registration.
 */
package com.sellania.tinnganradio.mvp.splash.presenter;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.mvp.splash.view.ISplashView;

public interface ISplashPresenter<V extends ISplashView> extends MvpPresenter<V> {

    void regDevice(String regId, String msisdn);

    long loadTimeCache();

    void updateTimeCache(long currentTimeMillis);

    void loadSetting();

    void loadSettingCache();

    void loadSettingCategory();

    int loadFontSize();
}
