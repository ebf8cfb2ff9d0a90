/*
 * Supplies the preference file name. ApplicationModule.providePreferenceName returns a private
 * constant, so each get() gives the same string.
 */
package com.sellania.tinnganradio.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of String that always routes through ApplicationModule.providePreferenceName.
 */
public final class ApplicationModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceNameFactory(
      ApplicationModule module) {
    this.module = module;
  }

  /**
   * The constant is non-null, so this check always passes.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceNameFactory(module);
  }
}
