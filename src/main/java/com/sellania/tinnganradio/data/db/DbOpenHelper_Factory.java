/*
 * Supplies DbOpenHelper instances in two steps. Each get() first constructs the helper from the
 * context and the database name taken from their providers. It then runs the members injector on
 * that helper, so field and method injection happen only after construction.
 */
package com.sellania.tinnganradio.data.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a DbOpenHelper from the context and database name, then runs its members injector.
 */
public final class DbOpenHelper_Factory implements Factory<DbOpenHelper> {
  private final MembersInjector<DbOpenHelper> dbOpenHelperMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> dbNameProvider;

  public DbOpenHelper_Factory(
      MembersInjector<DbOpenHelper> dbOpenHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    this.dbOpenHelperMembersInjector = dbOpenHelperMembersInjector;
    this.contextProvider = contextProvider;
    this.dbNameProvider = dbNameProvider;
  }

  @Override
  public DbOpenHelper get() {
    // injectMembers returns the instance it injected, so callers receive the helper only after its
    // injected members are set.
    return MembersInjectors.injectMembers(
        dbOpenHelperMembersInjector, new DbOpenHelper(contextProvider.get(), dbNameProvider.get()));
  }

  public static Factory<DbOpenHelper> create(
      MembersInjector<DbOpenHelper> dbOpenHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    return new DbOpenHelper_Factory(dbOpenHelperMembersInjector, contextProvider, dbNameProvider);
  }
}
