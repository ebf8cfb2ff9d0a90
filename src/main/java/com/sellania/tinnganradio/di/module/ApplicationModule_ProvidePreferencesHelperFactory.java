/*
 * Yields the PreferencesHelper binding. It takes the AppPreferencesHelper from
 * appPreferencesHelperProvider and passes it to ApplicationModule.providePreferencesHelper, which
 * returns that same object. Callers therefore see the provider's instance through the
 * PreferencesHelper interface.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.data.prefs.AppPreferencesHelper;
import com.sellania.tinnganradio.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of PreferencesHelper that always routes through ApplicationModule.providePreferencesHelper.
 */
public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  /**
   * Concrete helper source, read inside get() and not at construction.
   */
  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public ApplicationModule_ProvidePreferencesHelperFactory(
      ApplicationModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  /**
   * Each call asks the provider and the module again. A null result throws NullPointerException
   * with the message below.
   */
  @Override
  public PreferencesHelper get() {
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(appPreferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the factory as its interface.
   */
  public static Factory<PreferencesHelper> create(
      ApplicationModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }
}
