/*
 * Yields the DbHelper binding by passing the AppDbHelper from appDbHelperProvider through
 * ApplicationModule.provideDbHelper. That method returns its argument unchanged, so the result is
 * that provider's object seen as DbHelper.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.data.db.AppDbHelper;
import com.sellania.tinnganradio.data.db.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of DbHelper that always routes through ApplicationModule.provideDbHelper.
 */
public final class ApplicationModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final ApplicationModule module;

  /**
   * Consulted on each get(), since this factory caches nothing.
   */
  private final Provider<AppDbHelper> appDbHelperProvider;

  public ApplicationModule_ProvideDbHelperFactory(
      ApplicationModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }

  /**
   * Throws NullPointerException with the message below if the provider, and so the module, yields
   * null.
   */
  @Override
  public DbHelper get() {
    return Preconditions.checkNotNull(
        module.provideDbHelper(appDbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbHelper> create(
      ApplicationModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    return new ApplicationModule_ProvideDbHelperFactory(module, appDbHelperProvider);
  }
}
