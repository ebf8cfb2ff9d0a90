/*
 * Fills an MvpApp's data manager and font configuration from the providers passed to create or the
 * constructor. injectMembers must run before the app reads those fields, and it throws at once on
 * a null instance.
 */
package com.sellania.tinnganradio;

import com.sellania.tinnganradio.data.DataManager;

import dagger.MembersInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

public final class MvpApp_MembersInjector implements MembersInjector<MvpApp> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CalligraphyConfig> mCalligraphyConfigProvider;

  public MvpApp_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mCalligraphyConfigProvider = mCalligraphyConfigProvider;
  }

  public static MembersInjector<MvpApp> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    return new MvpApp_MembersInjector(mDataManagerProvider, mCalligraphyConfigProvider);
  }

  @Override
  public void injectMembers(MvpApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the app shares an instance depends on how the
    // providers are scoped. The configuration is set before the data manager.
    instance.mCalligraphyConfig = mCalligraphyConfigProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }
}
