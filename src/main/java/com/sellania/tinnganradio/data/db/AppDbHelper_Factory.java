package com.sellania.tinnganradio.data.db;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AppDbHelper on the open helper; each get() opens a new session, so the component caches it.
 */
public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  private final Provider<DbOpenHelper> mDbOpenHelperProvider;

  public AppDbHelper_Factory(
      Provider<DbOpenHelper> mDbOpenHelperProvider) {
    this.mDbOpenHelperProvider = mDbOpenHelperProvider;
  }

  @Override
  public AppDbHelper get() {
    return new AppDbHelper(mDbOpenHelperProvider.get());
  }

  public static Factory<AppDbHelper> create(
      Provider<DbOpenHelper> mDbOpenHelperProvider) {
    return new AppDbHelper_Factory(mDbOpenHelperProvider);
  }
}
