/*
 * Callbacks through which the presenter hands registration results, the combined saved category
 * order and settings, fetched or cached, back to the splash screen.
 */
package com.sellania.tinnganradio.mvp.splash.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sellania.tinnganradio.data.api.response.SettingResponse;

public interface ISplashView extends MvpView {
  void bindRegDevice(NormalResponse normalResponse);

  void binSettingCategory(String category);

  void bindSettingData(SettingResponse settingResponse);

  void bindSettingDataCache(SettingResponse settingResponse);
}
