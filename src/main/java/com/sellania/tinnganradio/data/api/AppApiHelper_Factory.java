/*
 * Supplies AppApiHelper instances. Each get() takes the ApiHeader from its provider and hands it
 * to a new AppApiHelper. create wraps that provider.
 */
package com.sellania.tinnganradio.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AppApiHelper on the API header.
 */
public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private final Provider<ApiHeader> apiHeaderProvider;

  public AppApiHelper_Factory(
      Provider<ApiHeader> apiHeaderProvider) {
    this.apiHeaderProvider = apiHeaderProvider;
  }

  @Override
  public AppApiHelper get() {
    // Builds a new helper per call; it shares whatever header object the provider returns.
    return new AppApiHelper(apiHeaderProvider.get());
  }

  public static Factory<AppApiHelper> create(
      Provider<ApiHeader> apiHeaderProvider) {
    return new AppApiHelper_Factory(apiHeaderProvider);
  }
}
