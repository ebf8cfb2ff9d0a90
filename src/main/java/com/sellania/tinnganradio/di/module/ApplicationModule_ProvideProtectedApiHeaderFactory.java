/*
 * Builds the protected API header through ApplicationModule.provideProtectedApiHeader. Each get()
 * asks apiKeyProvider for a string and preferencesHelperProvider for a helper, in that order, and
 * hands both to the module. The module constructs a new ApiHeader.ProtectedApiHeader from the key
 * alone, so every call returns a distinct header object.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.data.api.ApiHeader;
import com.sellania.tinnganradio.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ApiHeader.ProtectedApiHeader that always routes through ApplicationModule.provideProtectedApiHeader.
 */
public final class ApplicationModule_ProvideProtectedApiHeaderFactory implements Factory<ApiHeader.ProtectedApiHeader> {
  private final ApplicationModule module;

  /**
   * Whatever String provider the caller passes in becomes the source of the key. The module holds
   * more than one String method, so this wiring decides which value is used.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideProtectedApiHeaderFactory(
      ApplicationModule module,
      Provider<String> apiKeyProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.apiKeyProvider = apiKeyProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Arguments are evaluated left to right: the key first, then the preferences helper. The result
   * is then null-checked.
   */
  @Override
  public ApiHeader.ProtectedApiHeader get() {
    return Preconditions.checkNotNull(
        module.provideProtectedApiHeader(apiKeyProvider.get(), preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, with the three dependencies in the same order.
   */
  public static Factory<ApiHeader.ProtectedApiHeader> create(
      ApplicationModule module,
      Provider<String> apiKeyProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideProtectedApiHeaderFactory(module, apiKeyProvider, preferencesHelperProvider);
  }
}
