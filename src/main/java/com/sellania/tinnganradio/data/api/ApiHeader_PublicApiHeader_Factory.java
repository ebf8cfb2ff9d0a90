/*
 * Supplies PublicApiHeader instances. Each get() reads the API key string from its provider and
 * wraps it in a new header object.
 */
package com.sellania.tinnganradio.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PublicApiHeader on the API key.
 */
public final class ApiHeader_PublicApiHeader_Factory implements Factory<ApiHeader.PublicApiHeader> {
  private final Provider<String> apiKeyProvider;

  public ApiHeader_PublicApiHeader_Factory(
      Provider<String> apiKeyProvider) {
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public ApiHeader.PublicApiHeader get() {
    // The key is read at call time and stored unchanged, so a null key gives a header whose
    // api_key field is null.
    return new ApiHeader.PublicApiHeader(apiKeyProvider.get());
  }

  public static Factory<ApiHeader.PublicApiHeader> create(
      Provider<String> apiKeyProvider) {
    return new ApiHeader_PublicApiHeader_Factory(apiKeyProvider);
  }
}
