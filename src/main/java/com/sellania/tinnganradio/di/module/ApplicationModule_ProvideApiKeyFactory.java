/*
 * Supplies the API key string that ApplicationModule.provideApiKey returns as a fixed constant, so
 * every get() yields the same value.
 */
package com.sellania.tinnganradio.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of String that always routes through ApplicationModule.provideApiKey.
 */
public final class ApplicationModule_ProvideApiKeyFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiKeyFactory(
      ApplicationModule module) {
    this.module = module;
  }

  /**
   * The module returns a non-null constant, so this null check always passes.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideApiKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApiKeyFactory(module);
  }
}
