/*
 * Yields the DataManager binding by handing the AppDataManager from appDataManagerProvider to
 * ApplicationModule.provideDataManager. That method returns the same object, so callers get that
 * provider's instance typed as the DataManager interface.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.data.AppDataManager;
import com.sellania.tinnganradio.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of DataManager that always routes through ApplicationModule.provideDataManager.
 */
public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  /**
   * Source of the concrete manager, queried inside get() on every call.
   */
  private final Provider<AppDataManager> appDataManagerProvider;

  public ApplicationModule_ProvideDataManagerFactory(
      ApplicationModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  /**
   * Provider, then module, then null check. A null AppDataManager from the provider ends in
   * NullPointerException here.
   */
  @Override
  public DataManager get() {
    return Preconditions.checkNotNull(
        module.provideDataManager(appDataManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      ApplicationModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }
}
