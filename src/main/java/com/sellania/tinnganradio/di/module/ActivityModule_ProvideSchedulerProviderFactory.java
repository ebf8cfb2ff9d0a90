/*
 * Supplies a SchedulerProvider on demand by asking the held ActivityModule for one each time get()
 * runs, and refuses a null answer.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.kelib.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of SchedulerProvider that goes through ActivityModule.provideSchedulerProvider.
 */
public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so every call runs provideSchedulerProvider again. A null return throws
   * NullPointerException carrying the message below.
   */
  @Override
  public SchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route that only wraps the module in a new factory.
   */
  public static Factory<SchedulerProvider> create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }
}
