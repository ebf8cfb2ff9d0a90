/*
 * Supplies AppPreferencesHelper instances. Each get() takes the context and the preference file
 * name from their providers and passes them, context first, to a new helper. create wraps the two
 * providers.
 */
package com.sellania.tinnganradio.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AppPreferencesHelper on the given context and preference file name.
 */
public final class AppPreferencesHelper_Factory implements Factory<AppPreferencesHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  public AppPreferencesHelper_Factory(
      Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  @Override
  public AppPreferencesHelper get() {
    // Both values are read at call time, so each new helper gets whatever file name the provider
    // returns at that moment.
    return new AppPreferencesHelper(contextProvider.get(), prefFileNameProvider.get());
  }

  public static Factory<AppPreferencesHelper> create(
      Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    return new AppPreferencesHelper_Factory(contextProvider, prefFileNameProvider);
  }
}
