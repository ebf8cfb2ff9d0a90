/*
 * Supplies ApiHeader instances. Each get() pulls one PublicApiHeader and one ProtectedApiHeader
 * from their providers and passes them, public first, to the ApiHeader constructor. create is the
 * static entry that wraps the two providers.
 */
package com.sellania.tinnganradio.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ApiHeader from its public and protected parts.
 */
public final class ApiHeader_Factory implements Factory<ApiHeader> {
  private final Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider;

  private final Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider;

  public ApiHeader_Factory(
      Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider,
      Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider) {
    this.publicApiHeaderProvider = publicApiHeaderProvider;
    this.protectedApiHeaderProvider = protectedApiHeaderProvider;
  }

  @Override
  public ApiHeader get() {
    // Builds a new ApiHeader on each call, so the single instance implied by @Singleton has to
    // come from whatever holds this factory caching the result.
    return new ApiHeader(publicApiHeaderProvider.get(), protectedApiHeaderProvider.get());
  }

  public static Factory<ApiHeader> create(
      Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider,
      Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider) {
    return new ApiHeader_Factory(publicApiHeaderProvider, protectedApiHeaderProvider);
  }
}
