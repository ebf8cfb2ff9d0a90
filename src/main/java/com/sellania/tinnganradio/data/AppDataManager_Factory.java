/*
 * Supplies AppDataManager instances to the dependency graph. The static create method wraps four
 * providers. Each get() asks every provider for its value in the order context, database helper,
 * preferences helper, API helper, then passes them to the constructor. The factory keeps no
 * instance of its own.
 */
package com.sellania.tinnganradio.data;

import android.content.Context;

import com.sellania.tinnganradio.data.api.ApiHelper;
import com.sellania.tinnganradio.data.db.DbHelper;
import com.sellania.tinnganradio.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AppDataManager from the context and the three helpers.
 */
public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public AppDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // Builds a new AppDataManager on every call. The four helper values are fetched at call time,
    // so any sharing of a helper across managers depends on what its own provider returns.
    return new AppDataManager(contextProvider.get(), dbHelperProvider.get(), preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static Factory<AppDataManager> create(
      Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new AppDataManager_Factory(contextProvider, dbHelperProvider, preferencesHelperProvider, apiHelperProvider);
  }
}
