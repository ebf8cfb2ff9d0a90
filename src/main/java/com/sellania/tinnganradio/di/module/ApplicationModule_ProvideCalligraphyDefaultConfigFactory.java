/*
 * Gives out the CalligraphyConfig from ApplicationModule.provideCalligraphyDefaultConfig. That
 * method builds a config whose font attribute is fontPath.
 */
package com.sellania.tinnganradio.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

/**
 * Provider of CalligraphyConfig that always routes through ApplicationModule.provideCalligraphyDefaultConfig.
 */
public final class ApplicationModule_ProvideCalligraphyDefaultConfigFactory implements Factory<CalligraphyConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCalligraphyDefaultConfigFactory(
      ApplicationModule module) {
    this.module = module;
  }

  /**
   * This factory keeps nothing, so each call builds a fresh config through the module's Builder.
   * That config is then null-checked before return.
   */
  @Override
  public CalligraphyConfig get() {
    return Preconditions.checkNotNull(
        module.provideCalligraphyDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalligraphyConfig> create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCalligraphyDefaultConfigFactory(module);
  }
}
