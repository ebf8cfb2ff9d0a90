/*
 * Yields the ApiHelper binding by passing the AppApiHelper from appApiHelperProvider through
 * ApplicationModule.provideApiHelper, which returns its argument as is. The result is therefore
 * whatever object that provider hands out, seen through the ApiHelper interface.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.data.api.ApiHelper;
import com.sellania.tinnganradio.data.api.AppApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ApiHelper that always routes through ApplicationModule.provideApiHelper.
 */
public final class ApplicationModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final ApplicationModule module;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public ApplicationModule_ProvideApiHelperFactory(
      ApplicationModule module,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.module = module;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  /**
   * No caching happens here: each call asks the provider and the module again. A null from the
   * provider passes through the module and then fails the check with NullPointerException.
   */
  @Override
  public ApiHelper get() {
    return Preconditions.checkNotNull(
        module.provideApiHelper(appApiHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiHelper> create(
      ApplicationModule module,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new ApplicationModule_ProvideApiHelperFactory(module, appApiHelperProvider);
  }
}
